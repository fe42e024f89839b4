/*
 * Room data access for the year table: read, look up, insert and delete rows.
 */
package br.com.garvitec.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import br.com.garvitec.entity.Year

@Dao
interface UBLDao {
    @Query("SELECT * FROM year")
    fun getAll(): List<Year>

    /**
     * Matches on the ano column; null when no row matches.
     */
    @Query("SELECT * FROM year where ano = :id")
    fun getById(id: String): Year?

    @Insert
    fun insertAll(vararg year: Year)

    /**
     * Room finds the row to remove by the given year's primary key.
     */
    @Delete
    fun delete(year: Year)

    /**
     * Removes every row of the year table.
     */
    @Query("DELETE FROM year")
    fun delete()
}
