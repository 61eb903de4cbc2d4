/*
 * Room data access for the publications table: filtered and paged reads, flag resets, and writes
 * that replace on conflict. The bulk methods loop in Kotlin over their items, reading each id with
 * getPublication before choosing the insert or the update overload. deleteNonExisting prunes rows
 * whose ids are absent from a given list.
 */
package lt.brisarex.data.storage.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import lt.brisarex.data.model.publication.CompactPublication
import lt.brisarex.data.model.publication.Publication

@Dao
interface PublicationDao {

    @Query("SELECT * FROM publications")
    fun getPublications(): List<Publication>

    /**
     * The same :query value is bound to all four columns. Any wildcards must already be in the
     * argument, and SQLite LIKE ignores case for ASCII letters.
     */
    @Query("SELECT * FROM publications WHERE category LIKE :query OR publication_number LIKE :query OR audio_number LIKE :query OR title LIKE :query")
    fun getPublications(query: String): List<Publication>

    /**
     * The right-hand names in each comparison are columns of the same row. For example, offset 20
     * and wrap 10 return the 21st to 30th match.
     */
    @Query("SELECT * FROM publications WHERE category = publicationsFollowedCategories OR author_id = publicationsFollowedAuthors OR speaker_id = publicationsFollowedSpeakers LIMIT :wrap OFFSET :offset")
    fun getPagedPublications(offset: Int, wrap: Int): List<Publication>

    @Query("SELECT * FROM publications WHERE category = publicationsFollowedCategories")
    fun getFollowedAuthorsPublications(): List<Publication>

    /**
     * Despite the method name, this query also matches rows whose title equals the
     * publicationsFollowedTitles column.
     */
    @Query("SELECT * FROM publications WHERE author_id = publicationsFollowedAuthors OR speaker_id = publicationsFollowedSpeakers OR title = publicationsFollowedTitles")
    fun getFollowedSpeakersPublications(): List<Publication>

    @Query("SELECT * FROM publications WHERE is_history=1")
    fun getHistoryPublications(): List<Publication>

    /**
     * With the defaults, it returns the first three favorites ordered by sort_position.
     */
    @Query("SELECT * FROM publications WHERE is_favorite=1 ORDER BY sort_position ASC LIMIT :wrap OFFSET :offset")
    fun getFavoritesPublications(wrap: Int = 3, offset: Int = 0): List<Publication>

    @Query("SELECT COUNT(id) FROM publications WHERE is_favorite=1")
    fun getFavoritesPublicationsCount(): Int

    @Query("SELECT * FROM publications WHERE is_reading=1")
    fun getReadingsPublications(): List<Publication>

    @Query("SELECT * FROM publications WHERE is_downloaded=1")
    fun getDownloadedPublications(): List<Publication>

    /**
     * Clears both flags on every row without deleting any row.
     */
    @Query("UPDATE publications SET is_reading=0, is_history=0")
    fun resetHistoryAndReading()

    /**
     * Only the columns present in CompactPublication are written. Because REPLACE deletes the
     * conflicting row before inserting, the other columns of that row return to their defaults.
     */
    @Insert(entity = Publication::class, onConflict = OnConflictStrategy.REPLACE)
    fun updatePublication(publication: CompactPublication)

    @Insert(entity = Publication::class, onConflict = OnConflictStrategy.REPLACE)
    fun updatePublication(publication: Publication)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM publications WHERE id=:id")
    fun getPublication(id: Int): Publication?

    @Insert(entity = Publication::class, onConflict = OnConflictStrategy.REPLACE)
    fun insertPublication(publication: CompactPublication)

    @Insert(entity = Publication::class, onConflict = OnConflictStrategy.REPLACE)
    fun insertPublication(publication: Publication)

    @Insert(entity = Publication::class, onConflict = OnConflictStrategy.REPLACE)
    fun insertPublications(publications: List<CompactPublication>) {
        // Each item costs one lookup and one write.
        publications.forEach { publication ->
            if (getPublication(publication.id) == null) {
                insertPublication(publication)
            } else {
                updatePublication(publication)
            }
        }
    }

    @Insert(entity = Publication::class, onConflict = OnConflictStrategy.REPLACE)
    fun setPublications(publications: List<CompactPublication>) {
        insertPublications(publications = publications)
    }

    @Insert(entity = Publication::class, onConflict = OnConflictStrategy.REPLACE)
    fun setFullPublications(publications: List<Publication>) {
        publications.forEach { publication ->
            if (getPublication(publication.requireId()) == null) {
                insertPublication(publication)
            } else {
                updatePublication(publication)
            }
        }
    }

    @Delete(entity = Publication::class)
    fun deletePublication(publication: Publication)

    /**
     * An empty list matches every row, so every publication is deleted.
     */
    @Query("DELETE FROM publications WHERE id NOT IN (:existingIds)")
    fun deleteNonExisting(existingIds: List<Int>)

    @Query("DELETE FROM publications")
    fun deletePublications()
}
