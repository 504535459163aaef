/*
 * A base adapter that keeps the list and leaves row creation and binding to subclasses; assigning
 * a new list redraws every row.
 */
package net.pelvevik.androidcolocator.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of items, one row view each.
 */
abstract class ItemAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only assigning a list notifies the RecyclerView; a change made inside a list already set
     * goes unnoticed.
     */
    var items: List<T> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    protected abstract fun createView(parent: ViewGroup): View

    protected abstract fun bind(view: View, item: T)

    override fun getItemCount() = items.size

    /**
     * The holders carry no state of their own, so bind gets the row's root view on each call.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(createView(parent)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder.itemView, items[position])
}
