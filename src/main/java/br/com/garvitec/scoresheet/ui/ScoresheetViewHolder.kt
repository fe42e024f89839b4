/*
 * Holds one scoresheet row's views, looked up once by id when the holder is created, so binding a
 * recycled row needs no further findViewById calls.
 */
package br.com.garvitec.scoresheet.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.garvitec.R

class ScoresheetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Player name; the remaining pairs are an icon and its count text each.
     */
    val itemScoresheetPlayerNameTextView: TextView
    val itemScoresheetGoalsImageView: ImageView
    val itemScoresheetGoalsQttTextView: TextView
    val itemScoresheetYCImageView: ImageView
    val itemScoresheetYCQttTextView: TextView
    val itemScoresheetBCImageView: ImageView
    val itemScoresheetBCQttTextView: TextView

    /**
     * All seven fields are val and set here once, so they point at the same child views for as
     * long as this holder is reused.
     */
    init {
        itemScoresheetPlayerNameTextView = itemView.findViewById(R.id.itemScoresheetPlayerNameTextView)

        itemScoresheetGoalsImageView = itemView.findViewById(R.id.itemScoresheetGoalsImageView)
        itemScoresheetGoalsQttTextView = itemView.findViewById(R.id.itemScoresheetGoalsQttTextView)

        itemScoresheetYCImageView = itemView.findViewById(R.id.itemScoresheetYCImageView)
        itemScoresheetYCQttTextView = itemView.findViewById(R.id.itemScoresheetYCQttTextView)

        itemScoresheetBCImageView = itemView.findViewById(R.id.itemScoresheetBCImageView)
        itemScoresheetBCQttTextView = itemView.findViewById(R.id.itemScoresheetBCQttTextView)
    }

}
