/*
 * Models a Solr update that carries an item's metadata with no content field, with nameSort
 * defaulting to name and optional fields to null or empty maps. toFullUpdateSolrDocument copies
 * every field into a full update document and adds the content passed in. indexType reports a
 * fixed marker for this kind of payload.
 */
package de.braretix.search.shared.model

import java.time.Instant

/**
 * Solr update payload that mirrors [JustSocialFullUpdateSolrDocument] but without `content`.
 */
data class JustSocialMetadataAtomicUpdateSolrDocument @JvmOverloads constructor(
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
    val parentId: SearchableId? = null,
    val tags: List<String>? = null,
    val searchableFields: Map<String, List<String>> = emptyMap(),
    val additionalFields: Map<String, List<String>> = emptyMap(),
    val directParentId: SearchableId? = null,
) : JustSocialSolrDocument {
    /**
     * The value is read from the companion constant each time. Because it is not a constructor
     * parameter, it takes no part in equals, hashCode, copy or componentN.
     */
    override val indexType: String get() = INDEX_TYPE

    /**
     * A null content gives a full document with null content. Every other field, including a
     * nameSort that differs from name, is carried over unchanged.
     */
    fun toFullUpdateSolrDocument(content: String?): JustSocialFullUpdateSolrDocument = JustSocialFullUpdateSolrDocument(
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
        content = content,
        parentId = parentId,
        tags = tags,
        searchableFields = searchableFields,
        additionalFields = additionalFields,
        directParentId = directParentId,
    )

    companion object {
        const val INDEX_TYPE = "metadataUpdate"
    }
}
