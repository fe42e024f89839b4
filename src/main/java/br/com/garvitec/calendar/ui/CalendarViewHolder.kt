/*
 * Holds lookups for one calendar row: a date label, three match blocks and a divider. Each block
 * has a container, an hour label, and for each of two teams an icon, a name and a score. Every
 * view is looked up once, when the holder is built, so binding code can set text and images on
 * these fields directly without searching the view tree again.
 */
package br.com.garvitec.calendar.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import br.com.garvitec.R

/**
 * Each field is filled by findViewById at construction. If an id is absent from the inflated row
 * layout, the null result cannot be assigned to these non-null types, so building the holder fails
 * rather than yielding a half-bound row.
 */
class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val gameDateTextView: TextView = itemView.findViewById(R.id.gameDateTextView)

    //first match
    val firstMatchConstraintLayout: ConstraintLayout = itemView.findViewById(R.id.firstMatchConstraintLayout)
    val firstGameHourTextView: TextView = itemView.findViewById(R.id.firstGameHourTextView)
    val firstTeam1ImageView: ImageView = itemView.findViewById(R.id.firstTeam1ImageView)
    val firstTeam1TextView: TextView = itemView.findViewById(R.id.firstTeam1TextView)
    val firstScoreTeam1TextView: TextView = itemView.findViewById(R.id.firstScoreTeam1TextView)
    val firstTeam2ImageView: ImageView = itemView.findViewById(R.id.firstTeam2ImageView)
    val firstTeam2TextView: TextView = itemView.findViewById(R.id.firstTeam2TextView)
    val firstScoreTeam2TextView: TextView = itemView.findViewById(R.id.firstScoreTeam2TextView)

    //second match
    val secondMatchConstraintLayout: ConstraintLayout = itemView.findViewById(R.id.secondMatchConstraintLayout)
    val secondGameHourTextView: TextView = itemView.findViewById(R.id.secondGameHourTextView)
    val secondTeam1ImageView: ImageView = itemView.findViewById(R.id.secondTeam1ImageView)
    val secondTeam1TextView: TextView = itemView.findViewById(R.id.secondTeam1TextView)
    val secondScoreTeam1TextView: TextView = itemView.findViewById(R.id.secondScoreTeam1TextView)
    val secondTeam2ImageView: ImageView = itemView.findViewById(R.id.secondTeam2ImageView)
    val secondTeam2TextView: TextView = itemView.findViewById(R.id.secondTeam2TextView)
    val secondScoreTeam2TextView: TextView = itemView.findViewById(R.id.secondScoreTeam2TextView)

    //third match
    val thirdMatchConstraintLayout: ConstraintLayout = itemView.findViewById(R.id.thirdMatchConstraintLayout)
    val thirdGameHourTextView: TextView = itemView.findViewById(R.id.thirdGameHourTextView)
    val thirdTeam1ImageView: ImageView = itemView.findViewById(R.id.thirdTeam1ImageView)
    val thirdTeam1TextView: TextView = itemView.findViewById(R.id.thirdTeam1TextView)
    val thirdScoreTeam1TextView: TextView = itemView.findViewById(R.id.thirdScoreTeam1TextView)
    val thirdTeam2ImageView: ImageView = itemView.findViewById(R.id.thirdTeam2ImageView)
    val thirdTeam2TextView: TextView = itemView.findViewById(R.id.thirdTeam2TextView)
    val thirdScoreTeam2TextView: TextView = itemView.findViewById(R.id.thirdScoreTeam2TextView)

    /**
     * Typed only as View, so only generic View properties such as visibility can be set on it.
     */
    val divider4: View = itemView.findViewById(R.id.divider4)
}
