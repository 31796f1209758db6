/*
 * Loads a match's playing XI and reshapes it for a two-column list. fetchData requests the lineup
 * for matchId, passed as a decimal string, and maps the response through PlayerXIMapper into
 * buildPlayerXIData. That method reads the first two team entries. It returns one row with
 * viewType 1 holding both team names, followed by one row with viewType 2 holding the list of
 * paired player names and titles. There is no cache or save step.
 */
package com.valvaro.cricket.match;

import com.zalreto.utilities.StringUtils;
import com.valvaro.cricket.CricketApplication;
import com.valvaro.cricket.injection.CricketApi;
import com.valvaro.cricket.model.CricketPlayerXIData;
import com.valvaro.cricket.model.CricketPlayerXIModel;
import com.valvaro.cricket.model.CricketPlayerXIPlayerNameData;
import com.valvaro.cricket.model.CricketPlayerXITeamNameData;
import com.valvaro.cricket.view.PlayerXIView;

import rx.Observable;
import in.garmefen.mvp.lce.LcePresenter;

import java.util.ArrayList;
import java.util.List;

public class CricketPlayerXIPresenter extends LcePresenter<PlayerXIView, List<CricketPlayerXIData>> {

  /**
   * The API is looked up from the application component when the presenter is constructed, so that
   * component must be ready by then.
   */
  private CricketApi api = CricketApplication.getInstance().component().cricketApi();
  private int matchId;

  public CricketPlayerXIPresenter(int matchId) {
    this.matchId = matchId;
  }

  @Override public Observable<List<CricketPlayerXIData>> fetchData() {
    return api.fetchPlayingXI(Integer.toString(matchId)).map(PlayerXIMapper.create(this));
  }

  final List<CricketPlayerXIData> buildPlayerXIData(List<CricketPlayerXIModel> cricketPlayerXIModel) {
    List<CricketPlayerXIData> cricketPlayerXIData = new ArrayList<>();

    // A null response, or an empty player list on either of the first two teams, yields an empty
    // list, which isEmpty then reports as empty.
    if (cricketPlayerXIModel == null
        || StringUtils.isEmptyList(cricketPlayerXIModel.get(0).players)
        || StringUtils.isEmptyList(cricketPlayerXIModel.get(1).players)) {
      return cricketPlayerXIData;
    }

    CricketPlayerXIData cricketPlayerXITeam = new CricketPlayerXIData();
    // Team names are passed in response order, the first entry and then the second.
    CricketPlayerXITeamNameData cricketPlayerXITeamName = new CricketPlayerXITeamNameData(
        cricketPlayerXIModel.get(0).name, cricketPlayerXIModel.get(1).name);
    cricketPlayerXITeam.viewType = 1;
    cricketPlayerXITeam.data = cricketPlayerXITeamName;
    cricketPlayerXIData.add(cricketPlayerXITeam);

    CricketPlayerXIData cricketPlayerXIPlayers = new CricketPlayerXIData();
    List<CricketPlayerXIPlayerNameData> playerNames = new ArrayList<>();
    // Pairs both teams' players by index up to the longer list; a missing side is left null.
    int teamOneSize = cricketPlayerXIModel.get(0).players.size();
    int teamTwoSize = cricketPlayerXIModel.get(1).players.size();
    // For example, 11 players against 12 gives 12 rows, and the row at index 11 has a null name
    // and title on the first team's side.
    for (int i = 0; i < Math.max(teamOneSize, teamTwoSize); i++) {

      CricketPlayerXIPlayerNameData cricketPlayerXIPlayerName =
          new CricketPlayerXIPlayerNameData(
              i < teamOneSize ? cricketPlayerXIModel.get(0).players.get(i).name : null,
              i < teamOneSize ? cricketPlayerXIModel.get(0).players.get(i).title : null,
              i < teamTwoSize ? cricketPlayerXIModel.get(1).players.get(i).name : null,
              i < teamTwoSize ? cricketPlayerXIModel.get(1).players.get(i).title : null);
      playerNames.add(cricketPlayerXIPlayerName);
    }
    cricketPlayerXIPlayers.viewType = 2;
    cricketPlayerXIPlayers.data = playerNames;
    cricketPlayerXIData.add(cricketPlayerXIPlayers);

    return cricketPlayerXIData;
  }

  @Override public Observable<List<CricketPlayerXIData>> fetchCachedData() {
    return null;
  }

  @Override
  public Observable<Boolean> saveData(List<CricketPlayerXIData> cricketPlayerXIData) {
    return null;
  }

  @Override public boolean isEmpty(List<CricketPlayerXIData> cricketPlayerXIData) {
    return StringUtils.isEmptyList(cricketPlayerXIData);
  }
}
