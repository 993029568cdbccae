package de.braretix.search.shared.model

/**
 * Archive status filter for search queries.
 * Allows filtering entries by their archive state.
 */
enum class ArchiveStatus {
    /**
     * Only include non-archived entries.
     */
    NOT_ARCHIVED,

    /**
     * Only include archived entries.
     */
    ARCHIVED,

    /**
     * Include both archived and non-archived entries.
     */
    ALL,
}
