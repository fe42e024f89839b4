/*
 * RecyclerView holder for one social-media row; it looks up the name TextView once at creation so
 * later binding reuses that reference.
 */
package br.com.garvitec.settings.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.garvitec.R

class SettingsViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val settingsSocialMediaNameTextView: TextView = itemView.findViewById(R.id.settingsSocialMediaNameTextView)

}
