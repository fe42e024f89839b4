package br.com.garvitec.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One season stored in the anos table; the defaults give the no-argument constructor that
 * UBLDao_Impl uses.
 */
@Entity(tableName = "anos")
data class Year(
    @PrimaryKey var id: Int = 0,
    var ano: Int = 0
)
