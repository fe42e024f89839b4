/*
 * Stand-in for the league's data server, whose address (UBLAPI.BASE_URL) no machine here reaches.
 * It serves every path of RetrofitEndpoints on this machine's loopback address (OkHttp's
 * MockWebServer), computing each
 * answer (table, champion, calendar, scorers, players, scoresheets, game count) from the season data
 * in seasons.json beside this file, and the crests and photos that data names from the app's
 * drawables. The system property ubl.api.url points the app at url.
 */
package leaguedata

import br.com.garvitec.entity.ChampionData
import br.com.garvitec.entity.ChampionResponse
import br.com.garvitec.entity.ClassificationResponse
import br.com.garvitec.entity.Fixtures
import br.com.garvitec.entity.FixturesData
import br.com.garvitec.entity.FixturesDay
import br.com.garvitec.entity.FixturesResponse
import br.com.garvitec.entity.GameCountData
import br.com.garvitec.entity.GameCountResponse
import br.com.garvitec.entity.League
import br.com.garvitec.entity.Player
import br.com.garvitec.entity.PlayerResponse
import br.com.garvitec.entity.PlayerScoresheet
import br.com.garvitec.entity.PlayersByTeamResponse
import br.com.garvitec.entity.PlayersData
import br.com.garvitec.entity.PlayersResponse
import br.com.garvitec.entity.Team
import br.com.garvitec.entity.Year
import br.com.garvitec.entity.YearData
import br.com.garvitec.entity.YearResponse

import com.google.gson.Gson

import java.io.File
import java.net.InetAddress

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

import okio.Buffer

class SeasonFile(val seasons: List<Season> = emptyList())

class Season(
    val ano: Int = 0,
    val teams: List<TeamEntry> = emptyList(),
    val players: List<PlayerEntry> = emptyList(),
    val games: List<Game> = emptyList()
)

class TeamEntry(val time_id: String = "", val nome: String = "", val sigla: String = "", val url: String = "")

class PlayerEntry(
    val jogador_id: String = "",
    val nome: String = "",
    val time_id: String = "",
    val numero_camisa: Int = 0,
    val presenca: Int = 0,
    val selecao_ouro: Int = 0,
    val selecao_prata: Int = 0,
    val foto: String = "null"
)

/** A game without a sumula has not been played yet. */
class Game(
    val id: String = "",
    val data: String = "",
    val horario: String = "",
    val casa: String = "",
    val fora: String = "",
    val sumula: Sumula? = null
)

class Sumula(val casa: List<Line> = emptyList(), val fora: List<Line> = emptyList())

class Line(val jogador_id: String = "", val gols: Int = 0, val cartao_amarelo: Int = 0, val cartao_azul: Int = 0)

class LeagueDataServer(
    dataFile: File = File("stubs/leaguedata/seasons.json"),
    private val imageDir: File = File("src/main/res/drawable")
) {
    private val gson = Gson()
    private val seasons = gson.fromJson(dataFile.readText(), SeasonFile::class.java).seasons
    private val server = MockWebServer()

    /** Taken once at start: MockWebServer.url() waits on the lock that shutdown() holds. */
    var url = ""
        private set

    fun start() = apply {
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl.encodedPath().trim('/').split('/')
                val image = if (path.size == 2 && path[0] == "imagens") File(imageDir, path[1]) else null
                val body = when {
                    image != null -> if (image.isFile) Buffer().write(image.readBytes()) else null
                    else -> answer(path)?.let { Buffer().writeUtf8(gson.toJson(it)) }
                } ?: return MockResponse().setResponseCode(404)
                return MockResponse().setHeader("Content-Type", if (image != null) "image/png" else "application/json; charset=utf-8")
                    .setBody(body)
            }
        })
        server.start(InetAddress.getLoopbackAddress(), 0)
        url = server.url("/").toString()
    }

    fun stop() = server.shutdown()

    private fun answer(path: List<String>): Any? = when {
        path == listOf("anos") ->
            YearResponse(YearData(seasons.size, seasons.mapIndexed { i, s -> Year(i, s.ano) }.toMutableList()))
        path.size == 2 && path[0] == "classificacao" -> ClassificationResponse(table(season(path[1])))
        path.size == 3 && path[0] == "classificacao" && path[1] == "campeao" -> champion(season(path[2]))
        path.size == 4 && path[0] == "jogadores" && path[1] == "time" -> season(path[2]).let { s ->
            PlayersByTeamResponse(s.players.filter { it.time_id == path[3] }.map { player(s, it) }.toMutableList())
        }
        path.size == 3 && path[0] == "jogadores" -> season(path[1]).let { s ->
            PlayerResponse(s.players.filter { it.jogador_id == path[2] }.map { player(s, it) }.toMutableList())
        }
        path.size == 3 && path[0] == "jogos" && path[1] == "quantidade" ->
            GameCountResponse(GameCountData(season(path[2]).games.filter { it.sumula != null }.map { it.data }.distinct().size))
        path.size == 2 && path[0] == "jogos" -> calendar(season(path[1]))
        path.size == 2 && path[0] == "artilharia" -> season(path[1]).let { s ->
            val scorers = s.players.map { player(s, it) }.filter { it.gols_liga > 0 }.sortedByDescending { it.gols_liga }
            PlayersResponse(PlayersData(scorers.size, scorers.toMutableList()))
        }
        path.size == 2 && path[0] == "sumulas" -> scoresheet(path[1])
        else -> null
    }

    private fun season(ano: String) = seasons.firstOrNull { it.ano.toString() == ano } ?: Season()

    private fun link(path: String) = if (path == "" || path == "null") path else url + path

    private fun team(season: Season, id: String) =
        season.teams.first { it.time_id == id }.let { Team(it.time_id, it.nome, it.sigla, link(it.url)) }

    private fun goals(lines: List<Line>) = lines.sumOf { it.gols }

    /** Win 3, draw 1; best first by points, goal balance, goals for. */
    private fun table(season: Season): List<League> {
        val rows = season.teams.associate { it.time_id to League(id = it.time_id, time = team(season, it.time_id)) }
        for (game in season.games) {
            val sumula = game.sumula ?: continue
            record(rows.getValue(game.casa), goals(sumula.casa), goals(sumula.fora))
            record(rows.getValue(game.fora), goals(sumula.fora), goals(sumula.casa))
        }
        return rows.values.sortedWith(
            compareByDescending<League> { it.pontos }.thenByDescending { it.saldo }.thenByDescending { it.gols_pro }
        )
    }

    private fun record(row: League, scored: Int, conceded: Int) {
        row.jogos++
        row.gols_pro += scored
        row.gols_contra += conceded
        row.saldo = row.gols_pro - row.gols_contra
        when {
            scored > conceded -> { row.vitoria++; row.pontos += 3 }
            scored == conceded -> { row.empate++; row.pontos++ }
            else -> row.derrota++
        }
    }

    /** The leader, once every game of the season has a result. */
    private fun champion(season: Season) = ChampionResponse(
        if (season.games.isNotEmpty() && season.games.all { it.sumula != null }) listOf(ChampionData(table(season)[0].time))
        else emptyList()
    )

    private fun calendar(season: Season): FixturesResponse {
        val dates = season.games.groupBy { it.data }.toSortedMap()
        val firstOpen = dates.entries.firstOrNull { (_, games) -> games.any { it.sumula == null } }?.key
        val rows = dates.map { (date, games) ->
            val days = games.sortedBy { it.horario }.map { game ->
                FixturesDay(
                    game.horario, team(season, game.casa), game.casa, game.sumula?.let { goals(it.casa) } ?: -1,
                    team(season, game.fora), game.fora, game.id, game.sumula?.let { goals(it.fora) } ?: -1
                )
            }
            Fixtures(date, date == firstOpen, games.all { it.sumula != null }, days.getOrNull(0), days.getOrNull(1), days.getOrNull(2))
        }
        return FixturesResponse(FixturesData(rows.size, rows))
    }

    /** The player with the season's goals and cards summed from the scoresheets. */
    private fun player(season: Season, entry: PlayerEntry): Player {
        val lines = season.games.flatMap { game -> game.sumula?.let { it.casa + it.fora } ?: emptyList() }
            .filter { it.jogador_id == entry.jogador_id }
        return Player(
            entry.jogador_id, entry.nome, entry.numero_camisa, entry.presenca, entry.selecao_ouro, entry.selecao_prata,
            lines.sumOf { it.cartao_amarelo }, lines.sumOf { it.cartao_azul }, lines.sumOf { it.gols },
            link(entry.foto), team(season, entry.time_id)
        )
    }

    private fun scoresheet(id: String): Any? {
        val season = seasons.firstOrNull { s -> s.games.any { it.id == id } } ?: return null
        val game = season.games.first { it.id == id }
        val sumula = game.sumula ?: return null
        fun side(lines: List<Line>) = lines.map { line ->
            PlayerScoresheet(line.jogador_id, season.players.first { it.jogador_id == line.jogador_id }.nome,
                line.cartao_azul, line.cartao_amarelo, line.gols)
        }
        return mapOf("sumula" to mapOf(
            "id" to game.id, "data" to game.data, "horario" to game.horario,
            "gols_time_casa" to side(sumula.casa), "gols_time_fora" to side(sumula.fora)
        ))
    }
}
