/*
 * Room data access for the user table. It covers reads by id or token, a full-table read, and
 * single or full-table deletion. Inserts replace on conflict, and updates match rows by primary
 * key.
 */
package lt.brisarex.data.storage.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import lt.brisarex.data.model.user.User

@Dao
interface UserDao {

    /**
     * Returns every stored user as a list, which is empty when none exist.
     */
    @Query("SELECT * FROM user")
    fun getUser(): List<User>

    /**
     * Returns null when no row has this token.
     */
    @Query("SELECT * FROM user WHERE token=:token")
    fun getUserByToken(token: String): User?

    @Query("SELECT * FROM user WHERE id=:id")
    fun getUser(id: Int): User?

    @Insert(entity = User::class, onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: User)

    /**
     * Only an existing row with the same primary key changes. An unknown user causes no write.
     */
    @Update(
        entity = User::class,
        onConflict = OnConflictStrategy.REPLACE
    )
    fun updateUser(user: User)

    @Delete(entity = User::class)
    fun deleteUser(user: User)

    @Query("DELETE FROM user")
    fun deleteUsers()
}
