/*
 * Checks how the three document kinds serialize and convert. The first test writes each kind,
 * expects its indexType tag and id in the JSON, and then reads it back as an equal object of the
 * same class. The second test splits a fully populated document into metadata and content updates
 * and rebuilds the original from them. The third expects reading to fail when indexType names no
 * known kind.
 */
package de.braretix.search.shared.model

import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class JustSocialSolrDocumentTest {
    /**
     * Without JavaTimeModule the mapper cannot handle the Instant fields, so every round trip
     * below depends on it.
     */
    private val mapper = jacksonObjectMapper().registerModule(JavaTimeModule())

    /**
     * Only the required fields and a few optional ones are set here. nameSort is never passed, yet
     * the written JSON is expected to hold "nameSort":"Report", the same value as name.
     */
    private val full = JustSocialFullUpdateSolrDocument(
        id = SearchableId("doc-1"),
        name = "Report",
        app = JustApp("wiki"),
        type = SearchType("page"),
        modifiedDate = Instant.parse("2026-01-02T03:04:05Z"),
        publicationDate = Instant.parse("2026-01-01T00:00:00Z"),
        parentId = SearchableId("space-1"),
        content = "text",
    )

    @Test
    fun `each kind writes its indexType and reads back as its own class`() {
        val documents = listOf(
            full,
            full.toMetadataAtomicUpdateSolrDocument(),
            JustSocialContentAtomicUpdateSolrDocument(SearchableId("doc-1"), "text"),
        )
        for (document in documents) {
            // Writes with the interface as the declared type, which is the same type the document
            // is read back as two lines later.
            val json = mapper.writerFor(JustSocialSolrDocument::class.java).writeValueAsString(document)
            assertTrue(json.contains("\"indexType\":\"${document.indexType}\""), json)
            assertTrue(json.contains("\"id\":\"doc-1\""), json)
            // The reader gets only the JSON, so it must choose the concrete class from the
            // indexType tag alone.
            val read = mapper.readValue<JustSocialSolrDocument>(json)
            assertEquals(document, read)
            assertEquals(document::class, read::class)
        }
        // Even when written with its concrete type, the full document still carries the fullIndex
        // tag, the nameSort taken from name, and parentId as a bare string.
        val fullJson = mapper.writeValueAsString(full)
        assertTrue(fullJson.contains("\"indexType\":\"fullIndex\""), fullJson)
        assertTrue(fullJson.contains("\"nameSort\":\"Report\""), fullJson)
        assertTrue(fullJson.contains("\"parentId\":\"space-1\""), fullJson)
    }

    @Test
    fun `a full document splits into metadata and content updates that rebuild it`() {
        val original = JustSocialFullUpdateSolrDocument(
            SearchableId("doc-2"), "Minutes", JustApp("blog"), SearchType("post"),
            Instant.parse("2026-02-02T00:00:00Z"), Instant.parse("2026-02-01T00:00:00Z"),
            archiveDate = Instant.parse("2026-03-01T00:00:00Z"),
            tenantId = TenantId("tenant-1"),
            visibleByParentId = SearchableId("space-3"),
            visibilityRestricted = true,
            visibleForRoles = setOf("editor"),
            restrictedVisibleForRoles = setOf("admin"),
            nameSort = "minutes",
            content = "body",
            parentId = SearchableId("space-2"),
            tags = listOf("tag"),
            searchableFields = mapOf("author" to listOf("Ann")),
            additionalFields = mapOf("lang" to listOf("de")),
            directParentId = SearchableId("folder-2"),
        )
        val contentUpdate = original.toContentAtomicUpdateSolrDocument()
        assertEquals(JustSocialContentAtomicUpdateSolrDocument(SearchableId("doc-2"), "body"), contentUpdate)
        // Rebuilding from the metadata update needs the content supplied separately, here "body"
        // from the content update. The result must equal the original with all its optional fields
        // intact.
        assertEquals(original, original.toMetadataAtomicUpdateSolrDocument().toFullUpdateSolrDocument(contentUpdate.content))
    }

    @Test
    fun `an unknown indexType fails to read`() {
        assertFailsWith<JsonMappingException> {
            // "deleteUpdate" matches none of the three known tags, so Jackson raises a mapping
            // error rather than falling back to some default kind.
            mapper.readValue<JustSocialSolrDocument>("""{"indexType":"deleteUpdate","id":"doc-1","content":"text"}""")
        }
    }
}
