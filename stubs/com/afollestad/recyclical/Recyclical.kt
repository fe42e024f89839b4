/*
 * Stand-in for com.afollestad:recyclical, which no registry here serves: only the members the app
 * calls. setup { } gives a RecyclerView an adapter that inflates each item type's layout, binds the
 * item and dispatches its clicks.
 */
package com.afollestad.recyclical

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.emptyDataSourceTyped

class RecyclicalSetup {
    var dataSource: DataSource<*> = emptyDataSourceTyped<Any>()
    val definitions = mutableMapOf<Class<*>, ItemDefinition<*, *>>()

    fun withDataSource(dataSource: DataSource<*>) {
        this.dataSource = dataSource
    }
}

/** What a click handler sees: the item of the row that was clicked. */
class ItemScope<I>(val item: I)

class ItemDefinition<I : Any, VH : RecyclerView.ViewHolder>(val layoutRes: Int) {
    lateinit var creator: (View) -> VH
    var binder: VH.(Int, I) -> Unit = { _, _ -> }
    var clickHandler: (ItemScope<I>.(Int) -> Unit)? = null
    val childClickHandlers = mutableListOf<Pair<(VH) -> View, ItemScope<I>.(Int, View) -> Unit>>()

    fun onBind(creator: (View) -> VH, block: VH.(index: Int, item: I) -> Unit) {
        this.creator = creator
        binder = block
    }

    fun onClick(block: ItemScope<I>.(index: Int) -> Unit) {
        clickHandler = block
    }

    @Suppress("UNCHECKED_CAST")
    fun <V : View> onChildClick(view: (VH) -> V, block: ItemScope<I>.(index: Int, view: V) -> Unit) {
        childClickHandlers.add(Pair(view, { index: Int, clicked: View -> block(index, clicked as V) }))
    }
}

inline fun <reified I : Any, reified VH : RecyclerView.ViewHolder> RecyclicalSetup.withItem(
    layoutRes: Int,
    block: ItemDefinition<I, VH>.() -> Unit
) {
    definitions[I::class.java] = ItemDefinition<I, VH>(layoutRes).apply(block)
}

fun RecyclerView.setup(block: RecyclicalSetup.() -> Unit) {
    val setup = RecyclicalSetup().apply(block)
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    adapter = RecyclicalAdapter(setup)
}

@Suppress("UNCHECKED_CAST")
private class RecyclicalAdapter(private val setup: RecyclicalSetup) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private fun item(position: Int) = setup.dataSource[position] as Any

    private fun definition(item: Any) =
        setup.definitions.getValue(item.javaClass) as ItemDefinition<Any, RecyclerView.ViewHolder>

    override fun getItemCount() = setup.dataSource.size()

    override fun getItemViewType(position: Int) = definition(item(position)).layoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val definition = setup.definitions.values.first { it.layoutRes == viewType }
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return (definition as ItemDefinition<Any, RecyclerView.ViewHolder>).creator(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = item(position)
        val definition = definition(item)
        definition.binder(holder, position, item)
        definition.clickHandler?.let { handler ->
            holder.itemView.setOnClickListener { ItemScope(item).handler(position) }
        }
        definition.childClickHandlers.forEach { (view, handler) ->
            view(holder).setOnClickListener { ItemScope(item).handler(position, it) }
        }
    }
}
