/*
 * Stand-in for com.afollestad:recyclical's data sources, which no registry here serves: only the
 * members the app calls.
 */
package com.afollestad.recyclical.datasource

class DataSource<T : Any>(private val items: MutableList<T>) {
    fun size() = items.size

    operator fun get(index: Int) = items[index]

    /**
     * This add does not notify any adapter, unlike recyclical's, which updates the list it is
     * attached to.
     */
    fun add(item: T) {
        items.add(item)
    }
}

fun <T : Any> dataSourceOf(items: List<T>) = DataSource(items.toMutableList())

fun <T : Any> emptyDataSourceTyped() = DataSource(mutableListOf<T>())
