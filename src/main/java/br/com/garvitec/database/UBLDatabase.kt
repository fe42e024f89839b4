package br.com.garvitec.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import br.com.garvitec.entity.Year

@Database(
    entities = [Year::class],
    version = 1,
    exportSchema = false
)
/**
 * Cria o banco de dados local
 * @constructor
 * @property DB_NAME String
 * @property INSTANCE UBLDatabase
 * @property ublDao UBLDao
 */
abstract class UBLDatabase : RoomDatabase() {
    /**
     * UBLDao database ublDao
     * @return
     */
    abstract fun ublDao(): UBLDao

    companion object {
        private const val DB_NAME = "ubl.db"
        /**
         * Volatile makes a written instance visible to other threads before they enter the lock.
         */
        @Volatile
        private var INSTANCE: UBLDatabase? = null

        /**
         * Cria a instancia do banco de dados
         * @param context Context
         * @return UBLDatabase
         */
        fun getInstance(context: Context): UBLDatabase {
            // Double-checked lock: the second check stops two threads that both saw null from
            // building two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: create(context).also { INSTANCE = it }
            }
        }


        private fun create(context: Context): UBLDatabase {
            // The application context keeps the singleton from holding an activity. Destructive
            // fallback drops the data when the version changes.
            return Room.databaseBuilder(context.applicationContext, UBLDatabase::class.java, DB_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
