/*
 * Runs one JSON document from standard input through the library's conversions. A full update is
 * split into its metadata and content updates. A metadata update is rebuilt into a full document
 * with null content. A content update is echoed unchanged.
 */
package de.braretix.search.shared.model

import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue

/**
 * Reads one document's JSON from standard input and prints, a JSON line each, what the library makes of it.
 */
fun main() {
    // JavaTimeModule lets the mapper read and write the Instant dates that full documents carry.
    val mapper = jacksonObjectMapper().registerModule(JavaTimeModule())
    val results = when (val document = mapper.readValue<JustSocialSolrDocument>(System.`in`)) {
        is JustSocialFullUpdateSolrDocument ->
            listOf(document.toMetadataAtomicUpdateSolrDocument(), document.toContentAtomicUpdateSolrDocument())
        is JustSocialMetadataAtomicUpdateSolrDocument -> listOf(document.toFullUpdateSolrDocument(null))
        is JustSocialContentAtomicUpdateSolrDocument -> listOf(document)
    }
    results.forEach { println(mapper.writeValueAsString(it)) }
}
