/*
 * Builds a themed action menu for one post. A Builder collects the post and user ids plus three
 * integer codes, and create() inflates the layout, sizes the window and wires each row. The type
 * code picks which rows are shown, is_closed picks the comment-toggle label, and delete_from picks
 * which broadcast action each click sends, so one menu can serve several screens that each listen
 * for their own action names. Every click sends at most one broadcast through the given Activity
 * and then dismisses the dialog. The Builder's fields are read when create() runs, and the
 * listeners capture them.
 */
package com.syvetor.soccerbing.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.soccerbing.R;
import com.syvetor.soccerbing.utils.MarketUtils;

/**
 * Adds nothing beyond the two Dialog constructors; all setup happens in Builder.create().
 */
public class Dialog_OperateDongTai extends Dialog {

	public Dialog_OperateDongTai(Context context) {
		super(context);
	}

	public Dialog_OperateDongTai(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Holds the values create() needs, with no validation. Codes outside the handled ones give
	 * rows that keep the visibility the layout inflates them with, or clicks that send nothing.
	 */
	public static class Builder {
		private Context context;
		private Activity activity;
		private int type;
		private int user_id;
		private int dongtai_id;
		private int delete_from;
		private int is_closed;
		/**
		 * Defaults to true, so the dialog is cancelable unless setCannel(false) is called before
		 * create().
		 */
		private boolean isCannel = true;

		/**
		 * context is used for inflation, display size and strings, and create() casts it to
		 * Activity, so it must be an Activity. activity sends every broadcast.
		 */
		public Builder(Context context, Activity activity, int type,
				int user_id, int dongtai_id, int delete_from, int is_closed) {
			this.context = context;
			this.activity = activity;
			this.type = type;
			this.user_id = user_id;
			this.dongtai_id = dongtai_id;
			this.delete_from = delete_from;
			this.is_closed = is_closed;
		}

		/**
		 * Only takes effect if called before create(), which reads the flag once.
		 */
		public void setCannel(boolean isCannel) {
			this.isCannel = isCannel;
		}

		public Dialog_OperateDongTai create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final Dialog_OperateDongTai dialog = new Dialog_OperateDongTai(context, R.style.MyDialog);
			dialog.setCancelable(isCannel);
			View layout = inflater.inflate(R.layout.dialog_operatedongtai, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// The cast throws ClassCastException if context is not an Activity. The window width
			// becomes the display width less MarketUtils.dip2px(context, 60); for example, a
			// 1080-pixel display and a return of 180 give 900.
			Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
			android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			params.width = display.getWidth() - MarketUtils.dip2px(context, 60.0F);

			TextView tv_guanzhu = (TextView) layout.findViewById(R.id.tv_guanzhu);
			TextView tv_quxiaoguanzhu = (TextView) layout.findViewById(R.id.tv_quxiaoguanzhu);
			TextView tv_shanchu = (TextView) layout.findViewById(R.id.tv_shanchu);
			LinearLayout layout_close_pinglun = (LinearLayout) layout.findViewById(R.id.layout_close_pinglun);
			TextView tv_pinglun = (TextView) layout.findViewById(R.id.tv_pinglun);
			LinearLayout layout_sixin = (LinearLayout) layout.findViewById(R.id.layout_sixin);
			LinearLayout layout_jubao = (LinearLayout) layout.findViewById(R.id.layout_jubao);
			LinearLayout layout_pingbi = (LinearLayout) layout.findViewById(R.id.layout_pingbi);
			// 0 labels the row close_comments; any other value, not only 1, labels it
			// open_comments.
			if (is_closed == 0) {
				tv_pinglun.setText(context.getResources().getString(R.string.close_comments));
			} else {
				tv_pinglun.setText(context.getResources().getString(R.string.open_comments));
			}
			// Type 1 shows tv_guanzhu, layout_sixin, layout_jubao and layout_pingbi and hides
			// tv_quxiaoguanzhu, tv_shanchu and layout_close_pinglun. Type 2 is the same but with
			// tv_quxiaoguanzhu in place of tv_guanzhu. Type 3 shows only tv_shanchu and
			// layout_close_pinglun. Any other type leaves every row as the layout inflates it.
			if (this.type == 1) {
				tv_guanzhu.setVisibility(View.VISIBLE);
				layout_sixin.setVisibility(View.VISIBLE);
				layout_jubao.setVisibility(View.VISIBLE);
				layout_pingbi.setVisibility(View.VISIBLE);
				tv_quxiaoguanzhu.setVisibility(View.GONE);
				tv_shanchu.setVisibility(View.GONE);
				layout_close_pinglun.setVisibility(View.GONE);
			} else if (this.type == 2) {
				tv_guanzhu.setVisibility(View.GONE);
				tv_quxiaoguanzhu.setVisibility(View.VISIBLE);
				layout_sixin.setVisibility(View.VISIBLE);
				layout_jubao.setVisibility(View.VISIBLE);
				layout_pingbi.setVisibility(View.VISIBLE);
				tv_shanchu.setVisibility(View.GONE);
				layout_close_pinglun.setVisibility(View.GONE);
			} else if (this.type == 3) {
				tv_guanzhu.setVisibility(View.GONE);
				tv_quxiaoguanzhu.setVisibility(View.GONE);
				layout_sixin.setVisibility(View.GONE);
				layout_jubao.setVisibility(View.GONE);
				layout_pingbi.setVisibility(View.GONE);
				tv_shanchu.setVisibility(View.VISIBLE);
				layout_close_pinglun.setVisibility(View.VISIBLE);
			}

			// The only handler that ignores delete_from. Like the tv_quxiaoguanzhu handler, it
			// sends user_id rather than dongtai_id.
			tv_guanzhu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setAction("com.syvetor.soccerbing.dongtai_guanzhu");
					intent.putExtra("user_id", user_id);
					activity.sendBroadcast(intent);
					dialog.dismiss();
				}
			});
			// delete_from 1, 4 and 5 each map to their own action carrying user_id. Any other
			// value sends nothing, yet the dialog still closes.
			tv_quxiaoguanzhu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (delete_from == 1) {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_quxiaoguanzhu");
						intent.putExtra("user_id", user_id);
						activity.sendBroadcast(intent);
					} else if (delete_from == 4) {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_quxiaoguanzhu_detail");
						intent.putExtra("user_id", user_id);
						activity.sendBroadcast(intent);
					} else if (delete_from == 5) {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_quxiaoguanzhu_gerenzhuye");
						intent.putExtra("user_id", user_id);
						activity.sendBroadcast(intent);
					}
					dialog.dismiss();
				}
			});
			tv_shanchu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only this handler has branches for delete_from 2 and 3, and it has none for 5.
					if (delete_from == 1) {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_shanchu");
						intent.putExtra("dongtai_id", dongtai_id);
						activity.sendBroadcast(intent);
					} else if (delete_from == 2) {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_shanchu_1");
						intent.putExtra("dongtai_id", dongtai_id);
						activity.sendBroadcast(intent);
					} else if (delete_from == 4) {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_shanchu_detail");
						intent.putExtra("dongtai_id", dongtai_id);
						activity.sendBroadcast(intent);
					} else if (delete_from == 3) {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_shanchu_2");
						intent.putExtra("dongtai_id", dongtai_id);
						activity.sendBroadcast(intent);
					}
					dialog.dismiss();
				}
			});

			// Two choices are made here. is_closed picks close or unclose, matching the label set
			// above, and delete_from picks the plain action for 1 or 3 and the _detail action for
			// 4. For example, is_closed 2 with delete_from 3 sends dongtai_unclose_pinglun, while
			// delete_from 5 sends nothing.
			layout_close_pinglun.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (is_closed == 0) {
						if (delete_from == 1 || delete_from == 3) {
							Intent intent = new Intent();
							intent.setAction("com.syvetor.soccerbing.dongtai_close_pinglun");
							intent.putExtra("dongtai_id", dongtai_id);
							activity.sendBroadcast(intent);
						} else if (delete_from == 4) {
							Intent intent = new Intent();
							intent.setAction("com.syvetor.soccerbing.dongtai_close_pinglun_detail");
							intent.putExtra("dongtai_id", dongtai_id);
							activity.sendBroadcast(intent);
						}
					} else {
						if (delete_from == 1 || delete_from == 3) {
							Intent intent = new Intent();
							intent.setAction("com.syvetor.soccerbing.dongtai_unclose_pinglun");
							intent.putExtra("dongtai_id", dongtai_id);
							activity.sendBroadcast(intent);
						} else if (delete_from == 4) {
							Intent intent = new Intent();
							intent.setAction("com.syvetor.soccerbing.dongtai_unclose_pinglun_detail");
							intent.putExtra("dongtai_id", dongtai_id);
							activity.sendBroadcast(intent);
						}
					}
					dialog.dismiss();
				}
			});
			// layout_sixin, layout_jubao and layout_pingbi share one pattern: delete_from 1, 4 and
			// 5 select the plain, _detail and _gerenzhuye action respectively, each carrying
			// dongtai_id.
			layout_sixin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (delete_from == 1) {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_sixin");
						intent.putExtra("dongtai_id", dongtai_id);
						activity.sendBroadcast(intent);
					} else if (delete_from == 4) {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_sixin_detail");
						intent.putExtra("dongtai_id", dongtai_id);
						activity.sendBroadcast(intent);
					} else if (delete_from == 5) {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_sixin_gerenzhuye");
						intent.putExtra("dongtai_id", dongtai_id);
						activity.sendBroadcast(intent);
					}
					dialog.dismiss();
				}
			});
			layout_jubao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (delete_from == 1) {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_jubao");
						intent.putExtra("dongtai_id", dongtai_id);
						activity.sendBroadcast(intent);
					} else if (delete_from == 4) {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_jubao_detail");
						intent.putExtra("dongtai_id", dongtai_id);
						activity.sendBroadcast(intent);
					} else if (delete_from == 5) {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_jubao_gerenzhuye");
						intent.putExtra("dongtai_id", dongtai_id);
						activity.sendBroadcast(intent);
					}
					dialog.dismiss();
				}
			});
			layout_pingbi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (delete_from == 1) {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_pingbi");
						intent.putExtra("dongtai_id", dongtai_id);
						activity.sendBroadcast(intent);
					} else if (delete_from == 4) {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_pingbi_detail");
						intent.putExtra("dongtai_id", dongtai_id);
						activity.sendBroadcast(intent);
					} else if (delete_from == 5) {
						Intent intent = new Intent();
						intent.setAction("com.syvetor.soccerbing.dongtai_pingbi_gerenzhuye");
						intent.putExtra("dongtai_id", dongtai_id);
						activity.sendBroadcast(intent);
					}
					dialog.dismiss();
				}
			});
			dialog.setContentView(layout);
			// The dialog is returned unshown; the caller must call show().
			return dialog;
		}
	}
}
