/*
 * Defines the content-only update kind, whose fixed indexType, "contentUpdate", is the tag its
 * JSON carries so it reads back as this class.
 */
package de.braretix.search.shared.model

/**
 * Solr update payload that carries only `content` for the document with the same [id].
 */
data class JustSocialContentAtomicUpdateSolrDocument(
    override val id: SearchableId,
    val content: String?,
) : JustSocialSolrDocument {
    override val indexType: String get() = INDEX_TYPE

    companion object {
        const val INDEX_TYPE = "contentUpdate"
    }
}
