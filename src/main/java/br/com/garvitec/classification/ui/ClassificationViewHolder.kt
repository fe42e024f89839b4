package br.com.garvitec.classification.ui

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import br.com.garvitec.R

/**
 * Organiza a hierarquia dos dados do viewholder de classificação
 * @property itemView View
 * @property constraintLayout ConstraintLayout constrói o layout
 * @property classificationTextView TextView
 * @property pointsTextView TextView
 * @property gamesTextView TextView
 * @property victoriesTextView TextView
 * @property tiesTextView TextView
 * @property defeatsTextView TextView
 * @property goalTextView TextView
 * @property classificationDividerView View
 * @constructor
 */
class ClassificationViewHolder(itemView: View) : RecyclerView.ViewHolder(
    itemView) {

    /**
     * Each view is looked up once when the holder is created, so the adapter can rebind without
     * searching the tree again. Every id must exist in the item layout, because a missing id gives
     * null and fails at once on these non-null types.
     */
    val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraintLayout)
    val classificationTextView: TextView = itemView.findViewById(R.id.classificationTextView)
    val pointsTextView: TextView = itemView.findViewById(R.id.pointsTextView)
    val gamesTextView: TextView = itemView.findViewById(R.id.gamesTextView)
    val victoriesTextView: TextView = itemView.findViewById(R.id.victoriesTextView)
    val tiesTextView: TextView = itemView.findViewById(R.id.tiesTextView)
    val defeatsTextView: TextView = itemView.findViewById(R.id.defeatsTextView)
    val goalTextView: TextView = itemView.findViewById(R.id.goalTextView)
    /**
     * The divider is held here so the adapter can show or hide it per row, for example on the last
     * row.
     */
    val classificationDividerView: View = itemView.findViewById(R.id.classificationDividerView)
}
