/*
 * Draws the same home and guest cumulative trend chart, but its x axis starts at starttime instead
 * of minute zero. SetInfo stores the vectors, plot size, race time, marker size and start minute,
 * and loads the corner and goal bitmaps; it has to run before the first draw. Each onDraw calls
 * initData, which sets 5-minute ticks over the span from starttime to the later of the data end
 * and racetime. The grid, the tick labels offset by starttime, and both polylines are then drawn.
 * Every x position subtracts starttime, so the entries are expected to fall at or after that
 * minute.
 */
package com.syvetor.soccerbing.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.view.View;

import com.syvetor.soccerbing.R;
import com.syvetor.soccerbing.model.TrendInfo;
import com.syvetor.soccerbing.utils.DoubleUtils;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.util.Vector;

public class ChartView_2nd extends View {

	private Context context;
	private Vector<TrendInfo> trendVec_h;
	private Vector<TrendInfo> trendVec_g;

	public ChartView_2nd(Context context) {
		super(context);

		this.context = context;
	}

	/**
	 * Pixel sizes fixed in SetInfo; temp_point is the marker radius picked by sizetype.
	 */
	private int temp_point, temp_3, temp_5, temp_8, temp_10, temp_12;
	private int XLength, YLength;
	/**
	 * Plot origin; YPoint is the bottom edge, so heights are subtracted from it.
	 */
	private int XPoint, YPoint;
	private int YCount; // y轴数据标记个数
	private float YLength_item; // y轴每一个数据项占用长度
	private int YScale; // y轴间隔距离
	private int YItem; // y轴每一数据项的值
	private int XCount; // x轴数据标记个数
	private float XLength_item; // x轴每一个数据项占用长度
	private int XScale = 0; // x轴间隔距离
	private int XItem; // X轴每一数据项的值

	/**
	 * Half the icon sizes, used to centre each bitmap on its point.
	 */
	private int corner_w, corner_h;
	private int goal_w, goal_h;

	private Bitmap bitmap_corner;
	private Bitmap bitmap_goal;

	/**
	 * First minute shown at the left edge; every entry time is shifted by it before scaling.
	 */
	private int starttime;
	/**
	 * The axis extends at least to this minute even if the data stops earlier.
	 */
	private int racetime;

	/**
	 * Each vector needs at least one entry before drawing, because initData reads the last
	 * element; a sizetype outside 1–4 leaves temp_point at its old value.
	 */
	public void SetInfo(Vector<TrendInfo> trendVec_h,
			Vector<TrendInfo> trendVec_g, int XLength, int YLength, int racetime,
			int sizetype, int starttime) {
		this.trendVec_h = trendVec_h;
		this.trendVec_g = trendVec_g;

		this.XLength = XLength;
		this.YLength = YLength;
		this.racetime = racetime;
		this.starttime = starttime;

		XPoint = MarketUtils.dip2px(context, 10);
		// The x axis sits YLength plus a 10dp margin below the top of the view.
		YPoint = YLength + MarketUtils.dip2px(context, 10);

		if (sizetype == 1 || sizetype == 2) {
			this.temp_point = MarketUtils.dip2px(context, 2.5f);
		} else if (sizetype == 3 || sizetype == 4) {
			this.temp_point = MarketUtils.dip2px(context, 1.5f);
		}

		this.temp_3 = MarketUtils.dip2px(context, 3);
		this.temp_5 = MarketUtils.dip2px(context, 5);
		this.temp_8 = MarketUtils.dip2px(context, 8);
		this.temp_10 = MarketUtils.dip2px(context, 10);
		this.temp_12 = MarketUtils.dip2px(context, 12);

		bitmap_corner = BitmapFactory.decodeResource(getResources(),
				R.drawable.corner);
		bitmap_goal = BitmapFactory.decodeResource(getResources(),
				R.drawable.soccer);
		// The halves come from integer division.
		this.corner_w = bitmap_corner.getWidth() / 2;
		this.corner_h = bitmap_corner.getHeight() / 2;
		this.goal_w = bitmap_goal.getWidth() / 2;
		this.goal_h = bitmap_goal.getHeight() / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setColor(getResources().getColor(R.color.siheyi_textcolor));
		paint.setTextSize(MarketUtils.dip2px(context, 10));

		Paint paint_crossline = new Paint();
		paint_crossline.setStyle(Paint.Style.STROKE);
		paint_crossline.setColor(getResources().getColor(R.color.gray_1));
		PathEffect effects = new DashPathEffect(new float[] { 10, 10, 10, 10 },
				1);
		paint_crossline.setPathEffect(effects);

		Paint paint_line_home = new Paint();
		paint_line_home.setAntiAlias(true);
		paint_line_home.setColor(getResources().getColor(R.color.yinglilv_zheng));

		Paint paint_line_guest = new Paint();
		paint_line_guest.setAntiAlias(true);
		paint_line_guest.setColor(getResources().getColor(R.color.yinglilv_fu));

		// Must precede drawing so the scale fields match the current vectors.
		initData();

		 // y轴
		 for( int i = 0; i <= YCount; i++ ){
		 //y轴交叉线
		 if(i != 0) {
		 // Row 0 is left to the solid x axis.
		 canvas.drawLine(XPoint, YPoint - YScale * i,
		 XPoint + XLength, YPoint - YScale * i, paint_crossline);
		 }

		 //Y轴数据标识
		 if(i != YCount){
		 // The top row has no label; the text is shifted 10dp left and 3dp down to sit beside its
		 // line.
		 canvas.drawText(String.valueOf(YItem * i), XPoint - temp_10,
		 YPoint - YScale * i + temp_3, paint);
		 }

		 }

		 //X轴
		 canvas.drawLine(XPoint, YPoint, XPoint + XLength, YPoint, paint);
		 //刻度
		 for( int i = 0; i <= XCount; i++ ){

		 // Unlike the full-match chart, tick 0 is drawn too, so the start minute gets its own tick
		 // and label.
		 canvas.drawLine(XPoint + XScale * i, YPoint, XPoint + XScale *
		 i, YPoint - temp_5, paint);
		 // The labels count on from starttime, e.g. starttime 45, XItem 5 and i 2 give "55'".
		 canvas.drawText(String.valueOf(XItem * i+ starttime) + "'", XPoint +
		 XScale * i - temp_5 , YPoint + temp_12, paint);

		 }

		// HomeAttack
		for (int i = 0; i < trendVec_h.size(); i++) {

			// The first segment starts at the origin, which stands for starttime at zero count;
			// its marker appears only when the count is positive.
			if (i == 0) {
				TrendInfo trendInfo = trendVec_h.get(i);
				// For example, time 60 with starttime 45 and 8 px per minute lands 120 px right of
				// XPoint.
				canvas.drawLine(XPoint, YPoint, XPoint
						+ (trendInfo.time - starttime) * XLength_item, YPoint
						- trendInfo.count * YLength_item, paint_line_home);
				// 画一个点
				if (trendInfo.type == 1 && trendInfo.count > 0) {
					canvas.drawCircle(XPoint
							+ (trendInfo.time - starttime) * XLength_item, YPoint
							- trendInfo.count * YLength_item, temp_point,
							paint_line_home);
				} else if (trendInfo.type == 2 && trendInfo.count > 0) { // 角球
					canvas.drawBitmap(bitmap_corner, XPoint
							+ (trendInfo.time - starttime) * XLength_item - corner_w, YPoint
							- trendInfo.count * YLength_item - corner_h,
							paint_line_home);
				} else if (trendInfo.type == 3 && trendInfo.count > 0) { // 球队得分
					canvas.drawBitmap(bitmap_goal, XPoint
							+ (trendInfo.time - starttime) * XLength_item - goal_w, YPoint
							- trendInfo.count * YLength_item - goal_h,
							paint_line_home);
				}
			} else {
				// Later segments join consecutive entries in vector order, and their markers
				// ignore the count.
				TrendInfo trendInfo = trendVec_h.get(i - 1);
				TrendInfo trendInfo2 = trendVec_h.get(i);
				canvas.drawLine(XPoint + (trendInfo.time - starttime)
						* XLength_item, YPoint - trendInfo.count
						* YLength_item, XPoint + (trendInfo2.time - starttime)
						* XLength_item, YPoint - trendInfo2.count
						* YLength_item, paint_line_home);
				// Type 1 is a dot, while types 2 and 3 draw the corner and goal bitmaps; any other
				// type draws just the line.
				if (trendInfo2.type == 1) {
					canvas.drawCircle(
							XPoint + (trendInfo2.time - starttime) * XLength_item,
							YPoint - trendInfo2.count * YLength_item,
							temp_point, paint_line_home);
				} else if (trendInfo2.type == 2) { // 角球
					canvas.drawBitmap(bitmap_corner, XPoint
							+ (trendInfo2.time - starttime) * XLength_item - corner_w, YPoint
							- trendInfo2.count * YLength_item - corner_h,
							paint_line_home);
				} else if (trendInfo2.type == 3) { // 球队得分
					canvas.drawBitmap(bitmap_goal, XPoint
							+ (trendInfo2.time - starttime) * XLength_item - goal_w,
							YPoint - trendInfo2.count * YLength_item - goal_h,
							paint_line_home);
				}
			}
		}

		// GuestAttack
		for (int i = 0; i < trendVec_g.size(); i++) {
			// The guest line uses the same mapping as the home line, only with the guest paint
			// colour.
			if (i == 0) {
				TrendInfo trendInfo = trendVec_g.get(i);
				canvas.drawLine(XPoint, YPoint, XPoint
						+ (trendInfo.time - starttime) * XLength_item, YPoint
						- trendInfo.count * YLength_item, paint_line_guest);
				// 画一个点
				if (trendInfo.type == 1 && trendInfo.count > 0) {
					canvas.drawCircle(XPoint
							+ (trendInfo.time - starttime) * XLength_item, YPoint
							- trendInfo.count * YLength_item, temp_point,
							paint_line_guest);
				} else if (trendInfo.type == 2 && trendInfo.count > 0) {
					canvas.drawBitmap(bitmap_corner, XPoint
							+ (trendInfo.time - starttime) * XLength_item - corner_w, YPoint
							- trendInfo.count * YLength_item - corner_h,
							paint_line_guest);
				} else if (trendInfo.type == 3 && trendInfo.count > 0) {
					canvas.drawBitmap(bitmap_goal, XPoint
							+ (trendInfo.time - starttime) * XLength_item - goal_w, YPoint
							- trendInfo.count * YLength_item - goal_h,
							paint_line_guest);
				}
			} else {
				TrendInfo trendInfo = trendVec_g.get(i - 1);
				TrendInfo trendInfo2 = trendVec_g.get(i);
				canvas.drawLine(XPoint + (trendInfo.time - starttime)
						* XLength_item, YPoint - trendInfo.count
						* YLength_item, XPoint + (trendInfo2.time - starttime)
						* XLength_item, YPoint - trendInfo2.count
						* YLength_item, paint_line_guest);
				if (trendInfo2.type == 1) {
					canvas.drawCircle(
							XPoint + (trendInfo2.time - starttime) * XLength_item,
							YPoint - trendInfo2.count * YLength_item,
							temp_point, paint_line_guest);
				} else if (trendInfo2.type == 2) {
					canvas.drawBitmap(bitmap_corner, XPoint
							+ (trendInfo2.time - starttime) * XLength_item - corner_w,
							YPoint - trendInfo2.count * YLength_item - corner_h,
							paint_line_guest);
				} else if (trendInfo2.type == 3) {
					canvas.drawBitmap(bitmap_goal, XPoint
							+ (trendInfo2.time - starttime) * XLength_item - goal_w,
							YPoint - trendInfo2.count * YLength_item - goal_h,
							paint_line_guest);
				}
			}
		}
	}

	/**
	 * Computes the axis steps and scales from the last entry of each vector and from starttime.
	 */
	private void initData() {
		// YCount
		TrendInfo trendInfo = trendVec_h.get(trendVec_h.size() - 1);
		TrendInfo trendInfo2 = trendVec_g.get(trendVec_g.size() - 1);
		int r_attack = 0;
		int r_time = 0;

		// The later final time and the larger final count across both teams set the ranges.
		if (trendInfo.count >= trendInfo2.count) {
			r_attack = trendInfo.count;
		} else {
			r_attack = trendInfo2.count;
		}

		if (trendInfo.time >= trendInfo2.time) {
			r_time = trendInfo.time;
		} else {
			r_time = trendInfo2.time;
		}

		// Raising r_time to racetime keeps the axis full length while data is still arriving.
		if (r_time < racetime)
			r_time = racetime;

		// This aims for about eight rows: r_attack 12 gives ceil(12/8) = 2, and the floor of 1
		// covers counts up to 8.
		this.YItem = Math.max(1, (int) Math.ceil(DoubleUtils.div(r_attack, 8)));

		// This chart always uses 5-minute ticks.
		XItem = 5;

		// The tick count covers only the span after starttime, e.g. r_time 90 and starttime 45
		// give ceil(45/5) = 9.
		XCount = (int) Math.ceil(DoubleUtils.div(r_time - starttime, XItem));
		// One spare row is added above the highest count, e.g. 12 with YItem 2 gives 7 rows.
		YCount = (int) Math.ceil(DoubleUtils.div(r_attack, YItem)) + 1;

		// The spacing is cut to whole pixels, e.g. 600 over 9 gives 66.
		this.XScale = (int) DoubleUtils.div(XLength, XCount);
		this.YScale = (int) DoubleUtils.div(YLength, YCount);

		// The per-minute scale spans the shifted range, e.g. 600 / (9 × 5) ≈ 13.3 px per minute.
		this.XLength_item = (float) DoubleUtils.div(XLength, XCount * XItem);
		this.YLength_item = (float) DoubleUtils.div(YLength, YCount * YItem);
	}
}
