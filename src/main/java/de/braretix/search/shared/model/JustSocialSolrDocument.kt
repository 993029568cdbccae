package de.braretix.search.shared.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Sealed interface for JustSocial Solr documents.
 * Enables polymorphic serialization of full, metadata-only, and content-only atomic update documents.
 * Each implementation carries a distinguishing [indexType] discriminator so that incoming
 * payloads route to the correct concrete class.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "indexType",
)
/**
 * These names must equal each implementation's indexType value; a payload carrying any other value
 * fails to deserialize.
 */
@JsonSubTypes(
    JsonSubTypes.Type(value = JustSocialFullUpdateSolrDocument::class, name = "fullIndex"),
    JsonSubTypes.Type(value = JustSocialMetadataAtomicUpdateSolrDocument::class, name = "metadataUpdate"),
    JsonSubTypes.Type(value = JustSocialContentAtomicUpdateSolrDocument::class, name = "contentUpdate"),
)
sealed interface JustSocialSolrDocument {
    /**
     * With EXISTING_PROPERTY this getter writes the discriminator, so a mismatched value breaks
     * round trips.
     */
    val indexType: String
    val id: SearchableId
}
