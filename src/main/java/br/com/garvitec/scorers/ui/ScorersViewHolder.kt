/*
 * Holds the child views of one scorers row, found by id once when the holder is created. The bind
 * code in ScorersFragment can then set text, images and divider visibility on every bind without
 * looking the views up again.
 */
package br.com.garvitec.scorers.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.garvitec.R

class ScorersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraintLayout)
    /**
     * Its visibility is reassigned on every bind, because a recycled row may previously have been
     * the last one.
     */
    val divider: View = itemView.findViewById(R.id.divider)
    val playerPhotoImageView: ImageView = itemView.findViewById(R.id.playerPhotoImageView)
    val playerNameTextView: TextView = itemView.findViewById(R.id.playerNameTextView)
    val playerTeamNameTextView: TextView = itemView.findViewById(R.id.playerTeamNameTextView)
    val playerQuantityGoalTextView: TextView = itemView.findViewById(R.id.playerQuantityGoalTextView)
}
