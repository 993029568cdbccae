/*
 * Holds every field of one search document for a full index write and can split it into two
 * partial documents: one with the metadata and one with the content. Both partial documents keep
 * the same id.
 */
package de.braretix.search.shared.model

import java.time.Instant

/**
 * JvmOverloads lets Java callers leave out trailing defaulted parameters. nameSort defaults to
 * name because defaults are evaluated in declaration order.
 */
data class JustSocialFullUpdateSolrDocument @JvmOverloads constructor(
    override val id: SearchableId,

    val name: String,
    val app: JustApp,
    val type: SearchType,

    val modifiedDate: Instant,
    val publicationDate: Instant,
    val archiveDate: Instant? = null,
    val tenantId: TenantId? = null,
    val visibleByParentId: SearchableId? = null,
    val visibilityRestricted: Boolean = false,
    val visibleForRoles: Set<String>? = null,
    val restrictedVisibleForRoles: Set<String>? = null,

    val nameSort: String = name,
    val content: String? = null,

    val parentId: SearchableId? = null,
    val tags: List<String>? = null,
    val searchableFields: Map<String, List<String>> = emptyMap(),
    val additionalFields: Map<String, List<String>> = emptyMap(),
    val directParentId: SearchableId? = null
) : JustSocialSolrDocument {

    /**
     * Reports the constant from the companion object for every instance, whatever its field
     * values.
     */
    override val indexType: String
        get() = INDEX_TYPE

    companion object {
        const val INDEX_TYPE = "fullIndex"
    }

    /**
     * Copies every field except content, including nameSort and both parent ids, into the metadata
     * document.
     */
    fun toMetadataAtomicUpdateSolrDocument() = JustSocialMetadataAtomicUpdateSolrDocument(
        id = id,
        name = name,
        app = app,
        type = type,
        modifiedDate = modifiedDate,
        publicationDate = publicationDate,
        archiveDate = archiveDate,
        tenantId = tenantId,
        visibleByParentId = visibleByParentId,
        visibilityRestricted = visibilityRestricted,
        visibleForRoles = visibleForRoles,
        restrictedVisibleForRoles = restrictedVisibleForRoles,
        nameSort = nameSort,
        parentId = parentId,
        directParentId = directParentId,
        tags = tags,
        searchableFields = searchableFields,
        additionalFields = additionalFields
    )

    /**
     * Carries only id and content, which is exactly the field the metadata conversion leaves out.
     */
    fun toContentAtomicUpdateSolrDocument() = JustSocialContentAtomicUpdateSolrDocument(
            id = id,
            content = content
    )
}
