/*
 * Lists PlayerScoresheet rows in a RecyclerView, one row per list entry. onCreateViewHolder
 * inflates item_scoresheet into a ScoresheetViewHolder, and onBindViewHolder fills it: the name
 * always, and each of gols, cartao_amarelo and cartao_azul as an icon plus an "(Nx)" count only
 * when above zero.
 */
package br.com.garvitec.scoresheet.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.garvitec.R
import br.com.garvitec.entity.PlayerScoresheet

class ScoresheetAdapter(private val playerScoresheet: List<PlayerScoresheet>) : RecyclerView.Adapter<ScoresheetViewHolder>() {

    /**
     * Holds the parent's context from the latest onCreateViewHolder; it is null until a row is
     * created.
     */
    private var mContext: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoresheetViewHolder {
        this.mContext = parent.context
        return ScoresheetViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_scoresheet, parent, false))
    }

    override fun getItemCount(): Int {
        // Row count follows the list passed in, so an empty list shows no rows.
        return playerScoresheet.size
    }

    override fun onBindViewHolder(holder: ScoresheetViewHolder, position: Int) {
        val scoresheet = playerScoresheet[position]
        holder.itemScoresheetPlayerNameTextView.text = scoresheet.nome

        // For example, gols of 2 shows "(2x)"; zero or negative hides both views.
        if (scoresheet.gols > 0) {
            holder.itemScoresheetGoalsQttTextView.text = "(${scoresheet.gols}x)"
            holder.itemScoresheetGoalsQttTextView.visibility = View.VISIBLE
            holder.itemScoresheetGoalsImageView.visibility = View.VISIBLE
        } else {
            holder.itemScoresheetGoalsImageView.visibility = View.GONE
            holder.itemScoresheetGoalsQttTextView.visibility = View.GONE
        }

        if (scoresheet.cartao_amarelo > 0) {
            holder.itemScoresheetYCImageView.visibility = View.VISIBLE
            holder.itemScoresheetYCQttTextView.visibility = View.VISIBLE
            holder.itemScoresheetYCQttTextView.text = "(${scoresheet.cartao_amarelo}x)"
        } else {
            holder.itemScoresheetYCImageView.visibility = View.GONE
            holder.itemScoresheetYCQttTextView.visibility = View.GONE
        }

        if (scoresheet.cartao_azul > 0) {
            holder.itemScoresheetBCImageView.visibility = View.VISIBLE
            holder.itemScoresheetBCQttTextView.visibility = View.VISIBLE
            holder.itemScoresheetBCQttTextView.text = "(${scoresheet.cartao_azul}x)"
        } else {
            holder.itemScoresheetBCImageView.visibility = View.GONE
            holder.itemScoresheetBCQttTextView.visibility = View.GONE
        }
    }
}
