package com.syvetor.soccerbing;

import android.app.Activity;
import android.view.View;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.model.ScoreInfo_1;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import java.util.Vector;

public class Activity_Main_1 extends Activity implements View.OnClickListener,
		SwipeRecyclerView.OnRefreshAndLoadListener {

	private SwipeRecyclerView list_race_zzjx;
	private ZhengzaiJinxingAdapter adapter_zzjx;
	private WrapContentLinearLayoutManager mLayoutManager_zzjx;

	private int currentIndex_zzjx = 0;

	private int sorttype = 0;

	private Vector<ScoreInfo_1> scoreInfoVec_show = new Vector<>();
	private Vector<Integer> showScoreVec = new Vector<>();

	// 联赛是否显示选中标识
	private void setScoreInfoIsShow(int leagueId, int stationId) {

		// If no score row has id stationId, position stays 0 and toggling starts from the first
		// row.
		int position = 0;
		for (int i = 0; i < scoreInfoVec_show.size(); i++) {

			ScoreInfo_1 scoreInfo_1 = scoreInfoVec_show.get(i);
			if (scoreInfo_1.type.equals("score")) {
				if (scoreInfo_1.scoreInfo.id == stationId) {
					position = i;
					break;
				}
			}

		}

		// Toggles the run of score rows from position until a row of another league or a later
		// isTag row; non-score rows are passed over without ending the run.
		for (int i = 0; i < scoreInfoVec_show.size(); i++) {

			if (i < position) {
				continue;
			}
			ScoreInfo_1 scoreInfo_1 = scoreInfoVec_show.get(i);
			if (scoreInfo_1.type.equals("score")) {
				if (scoreInfo_1.scoreInfo.leagueId != leagueId) {
					break;
				} else {
					if ((i > position) && (scoreInfo_1.scoreInfo.isTag)) {
						break;
					}

					// Hiding adds the id to showScoreVec; showing removes one copy of it.
					if (scoreInfo_1.scoreInfo.isShow) {
						scoreInfo_1.scoreInfo.isShow = false;
						showScoreVec.add(scoreInfo_1.scoreInfo.id);
					} else {
						scoreInfo_1.scoreInfo.isShow = true;
						showScoreVec.removeElement(scoreInfo_1.scoreInfo.id);
					}
				}
			}
		}

	}

	// 正在进行
	private void setData_zzjx(Vector<ScoreInfo> scoreInfoVec) {
		// A sorttype other than 0 or 1 leaves the list unchanged.
		if (sorttype == 0) {
			initScoreInfos_shijian(scoreInfoVec);
			// When the first fully visible row lies beyond the new list size, the adapter is
			// rebuilt instead of notified.
			if (mLayoutManager_zzjx.findFirstCompletelyVisibleItemPosition() > scoreInfoVec_show
					.size()) {
				currentIndex_zzjx = 0;
				adapter_zzjx = null;
			}
			if (adapter_zzjx == null) {
				adapter_zzjx = new ZhengzaiJinxingAdapter();
				list_race_zzjx.setAdapter(adapter_zzjx);
			} else {
				adapter_zzjx.notifyDataSetChanged();
			}
		} else if (sorttype == 1) {
			initScoreInfos(scoreInfoVec);
			if (mLayoutManager_zzjx.findFirstCompletelyVisibleItemPosition() > scoreInfoVec_show
					.size()) {
				currentIndex_zzjx = 0;
				adapter_zzjx = null;
			}

			if (adapter_zzjx == null) {
				adapter_zzjx = new ZhengzaiJinxingAdapter();
				list_race_zzjx.setAdapter(adapter_zzjx);
			} else {
				adapter_zzjx.notifyDataSetChanged();
			}
		}

	}

}
