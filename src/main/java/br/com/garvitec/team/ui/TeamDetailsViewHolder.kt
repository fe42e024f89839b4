/*
 * Holds a player row's name text and photo image, looked up once from the item_players layout when
 * the row view is created.
 */
package br.com.garvitec.team.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.garvitec.R

class TeamDetailsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val playerNameTextView: TextView = itemView.findViewById(R.id.playerNameTextView)
    val playerPhotoImageView: ImageView = itemView.findViewById(R.id.playerPhotoImageView)
}
