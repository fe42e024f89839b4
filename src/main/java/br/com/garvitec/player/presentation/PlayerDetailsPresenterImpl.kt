/*
 * Chains two interactor calls: it fetches the player, keeps it, then fetches the game count for
 * the same year and hands both to the attached view together. The year and the player sit in
 * lateinit fields that are filled before the count request, so getPlayerDetails must run before
 * any callback fires. Every callback reaches the view through a nullable reference, so results
 * that arrive after detach become no-ops.
 */
package br.com.garvitec.player.presentation

import br.com.garvitec.entity.Player
import br.com.garvitec.player.domain.GetCountGamesListener
import br.com.garvitec.player.domain.GetPlayerDetailsListener
import br.com.garvitec.player.domain.PlayerDetailsInteractor

class PlayerDetailsPresenterImpl(private val playerDetailsInteractor: PlayerDetailsInteractor) : PlayerDetailsPresenter {

    private var mView: PlayerDetailsView? = null
    private lateinit var mPlayer: Player
    private lateinit var mAno: String

    override fun attach(view: PlayerDetailsView) {
        mView = view
    }

    override fun getPlayerDetails(ano: String, playerId: String) {
        mView?.showProgress()
        // Kept for the count request, which is issued later from the details success callback.
        mAno = ano
        playerDetailsInteractor.getPlayerDetails(ano, playerId, playerDetailsListener)
    }

    private val playerDetailsListener = object : GetPlayerDetailsListener {

        override fun onSuccess(player: Player) {
            // Stored so the count callback can bind it, since that callback only receives the
            // count.
            mPlayer = player
            playerDetailsInteractor.getCountGame(mAno, countGamesListener)
        }

        override fun onFailure() {
            mView?.showGenericErrorMessage()
            mView?.hideProgress()
        }

        override fun onInternetError() {
            mView?.hideProgress()
            mView?.showNoInternetMessage()
        }

    }

    private val countGamesListener = object : GetCountGamesListener {

        override fun onSuccess(count: Int) {
            // Progress is not hidden here; the view's bindPlayerDetails does that after filling
            // the screen.
            mView?.bindPlayerDetails(mPlayer, count)
        }

        override fun onFailure() {
            mView?.showGenericErrorMessage()
            mView?.hideProgress()
        }

        override fun onInternetError() {
            mView?.hideProgress()
            mView?.showNoInternetMessage()
        }

    }

    override fun detach() {
        mView = null
    }

}
