/*
 * Hosts the libGDX game Studygame in a full-screen activity, lays a native express banner ad and a
 * close button over it, and draws text into Pixmaps for the game's font code. The game calls back
 * through startEvent. Ad placement calls are posted to a Handler, so the view changes run on the
 * UI thread. There baidubarHandleMessage either hides the ad or requests a new one with the chosen
 * layout params. onCreate builds those params from the screen width and starts a background fetch
 * that sets HC.has_ad, which onADLoaded checks before adding the ad view.
 */
package cn.belvinex.kids.study.android;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.belvinex.kids.study.HC;
import cn.belvinex.kids.study.StartEvent;
import cn.belvinex.kids.study.freefont.FreeListener;
import cn.belvinex.kids.study.freefont.FreePaint;
import cn.belvinex.studygameios.Studygame;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class AndroidLauncherAd extends AndroidApplication implements FreeListener {
	public View gameView;
	public static final String gdt_appid ="YOUR_GDT_APP_ID";

	public static final String OSS_AD_TXT = "https://ads.example/ad.txt";
	/**
	 * Last placement selected in handle (0 bottom, 1 bottom with margin, 2 top, 3 top with margin,
	 * 4 none); only the value 4 is tested, in baidubarHandleMessage.
	 */
	int mWhatGravity = 0;

	/**
	 * Message codes for handle; startEvent posts them and handleMessage switches on them.
	 */
	public final int ADTOP = 0;
	public final int ADTOPM150 = 1;
	public final int ADBOTTOM = 2;
	public final int ADBOTTOMM150 = 3;
	public final int ADNO = 4;
	public final int SHARE = 5;
	public final int CHAPI = 6;

	SharedPreferences preferences;
	Button backbutton;
	TextView yingsi_html;
	public NativeExpressAD nativeExpressAD;               // 流量主模块
	public NativeExpressADView nativeExpressADView;               // 流量主模块
	String myad;

	ImageView closeadview;
	FrameLayout frame;
	FrameLayout.LayoutParams lpBottom, lpBottomM150, lpTop, lpTopM150, lpNo, nativeLp;
	/**
	 * Counts calls to checkAndRequestPermission; nothing else in this class reads it.
	 */
	int openPoP = 0;
	@SuppressLint("HandlerLeak")
	Handler handle = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case ADTOP:
					mWhatGravity = 2;
					baidubarHandleMessage(lpTop);
					break;
				case ADTOPM150:
					mWhatGravity = 3;
					baidubarHandleMessage(lpTopM150);
					break;
				case ADBOTTOM:
					mWhatGravity = 0;
					baidubarHandleMessage(lpBottom);
					break;
				case ADBOTTOMM150:
					mWhatGravity = 1;
					baidubarHandleMessage(lpBottomM150);
					break;
				case ADNO:
					mWhatGravity = 4;
					baidubarHandleMessage(lpNo);
					if (closeadview != null) {
						closeadview.setVisibility(View.INVISIBLE);
					}
					break;
				case CHAPI:
				// Accepted but ignored; no view changes for these codes.
				case SHARE:

					break;
			}

		}

	};
	/**
	 * Ad width in pixels; the 800 default is replaced in onCreate by screen width minus 600.
	 */
	int adWidth = 800;

	private void baidubarHandleMessage(FrameLayout.LayoutParams lp) {
		// mWhatGravity is set just before this call, so the ADNO case reaches here with the value
		// 4 and hides the current ad instead of loading one.
		if (mWhatGravity == ADNO) {
			if (nativeExpressADView != null) {
				nativeExpressADView.setVisibility(View.INVISIBLE);
				nativeExpressADView.destroy();
			}
			
		} else {
			requestNativeAndShowAd();
			// Stored for onADLoaded, which applies nativeLp to the ad view and copies its gravity
			// to the close button.
			nativeLp = lp;

		}

	}

	/**
	 * The loader is created only once and reused, so later placement changes only trigger a new
	 * loadAD(1) and reuse the same listener.
	 */
	private void requestNativeAndShowAd() {
		log("whc", "requestNativeAndShowAd");
			if (nativeExpressAD == null) {
				log("whc", " requestNativeAndShowAd this.adView==null");
				nativeExpressAD = new NativeExpressAD(this, new ADSize(adWidth, 50), "YOUR_GDT_PLACEMENT_ID", new NativeExpressAD.NativeExpressADListener() {
					@Override
					public void onNoAD(AdError adError) {
						Log.i("whc", String.format("onNoAD, error code: %d, error msg: %s",
								adError.getErrorCode(), adError.getErrorMsg()));
						if (closeadview != null) {
							closeadview.setVisibility(View.INVISIBLE);
						}
					}

					@Override
					public void onADLoaded(List<NativeExpressADView> ads) {
						Log.i("whc", "onADLoaded: " + ads.size() +
								"HC.has_ad=>" + HC.has_ad);
						// Takes the previous ad out of the frame before replacing it, so at most
						// one ad view stays attached.
						if (nativeExpressADView != null) {
							frame.removeView(nativeExpressADView);
							nativeExpressADView.destroy();
						}
						nativeExpressADView = ads.get(0);
						// HC.has_ad comes from getIsToShowAd; until that fetch sets it to "1",
						// loaded ads are not shown.
						if ("1".equals(HC.has_ad)) {
							{
								// A view can have only one parent, so it is added only when
								// detached.
								if (nativeExpressADView.getParent() == null) {
									System.out.println("nativeAdView.getParent()==null");
									frame.addView(nativeExpressADView);
								}
								nativeExpressADView.setVisibility(View.VISIBLE);

								nativeExpressADView.setLayoutParams(nativeLp);
								nativeExpressADView.render();
								FrameLayout.LayoutParams lpview = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
								lpview.gravity=nativeLp.gravity;//最底部
								// Puts the close button 200 px from the left edge, on the same top
								// or bottom side as the ad.
								lpview.setMargins(200, 0, 0, 0);
								if (closeadview == null) {

									closeadview = new ImageView(AndroidLauncherAd.this);
								}
								closeadview.setBackgroundResource(R.drawable.closead);//设置背景
								closeadview.setScaleType(ImageView.ScaleType.FIT_XY);//设置显示比例类型
								closeadview.setLayoutParams(lpview);

								if (nativeExpressADView.getVisibility()==View.VISIBLE) {
									closeadview.setVisibility(View.VISIBLE);
								}
								if (closeadview.getVisibility()==View.VISIBLE) {
									if (closeadview.getParent() == null) {
										frame.addView(closeadview);
									}
								// Clicking close detaches both the ad view and the button; a later
								// placement message loads a fresh ad.
								closeadview.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										if (nativeExpressADView.getParent() != null) {
											System.out.println("nativeExpressADView.getParent()!=null");
											frame.removeView(nativeExpressADView);
										}
										closeadview.setVisibility(View.INVISIBLE);
										frame.removeView(closeadview);
									}
								});
								}
							}
						} else {
							// Ads are off, so any attached ad view is removed.
							if (nativeExpressADView.getParent() != null) {
								System.out.println("nativeExpressADView.getParent()!=null");
								frame.removeView(nativeExpressADView);
							}
						}
					}

					@Override
					public void onRenderFail(NativeExpressADView adView) {
						if (closeadview != null) {
							closeadview.setVisibility(View.INVISIBLE);
						}

					}

					@Override
					public void onADExposure(NativeExpressADView adView) {
					}

					@Override
					public void onADClicked(NativeExpressADView adView) {
					}

					@Override
					public void onADClosed(NativeExpressADView adView) {
					}

					@Override
					public void onADLeftApplication(NativeExpressADView adView) {
					}

					@Override
					public void onRenderSuccess(NativeExpressADView adView) {
					}

				});
				nativeExpressAD.loadAD(1);

			} else {
				nativeExpressAD.loadAD(1);
			}

	}


	boolean isadcloseBaidu = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		// startEvent is an instance field, so it is already initialized when the game is built
		// here.
		gameView = initializeForView(new Studygame(AndroidLauncherAd.this, startEvent), config);

		//Set View
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.qingwo);
		frame = (FrameLayout) findViewById(R.id.frame);
		frame.addView(gameView);

		yingsi_html = (TextView) findViewById(R.id.yinsi_html);
		backbutton = (Button) findViewById(R.id.backbutton);

		preferences = getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
		WindowManager wm = this.getWindowManager();

		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		int width = outMetrics.widthPixels;
		int height = outMetrics.heightPixels;
		log("whc", "width=" + width);
		log("whc", "height=" + height);
		// Leaves 300 px on each side; a 1920 px wide screen gives a 1320 px ad.
		adWidth = width - 300 - 300;

		lpBottom = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lpBottom.gravity = Gravity.BOTTOM;//最底部
		lpBottom.setMargins(0, 0, 0, 0);
		lpBottom.width = adWidth;

		lpBottomM150 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lpBottomM150.gravity = Gravity.BOTTOM;//最底部
		// The M150 variants shift the ad 300 px right, so with adWidth it spans from 300 px to 300
		// px short of the right edge.
		lpBottomM150.setMargins(300, 0, 0, 0);
		lpBottomM150.width = adWidth;

		lpTop = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lpTop.gravity = Gravity.TOP;//最顶部
		lpTop.setMargins(0, 0, 0, 0);
		lpTop.width = adWidth;

		lpTopM150 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lpTopM150.gravity = Gravity.TOP;//最顶部
		lpTopM150.setMargins(300, 0, 0, 0);
		lpTopM150.width = adWidth;

		lpNo = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lpNo.gravity = Gravity.BOTTOM;//最底部
		// lpNo keeps WRAP_CONTENT width; it is passed when ads are turned off, and that path does
		// not read it.
		lpNo.setMargins(150, 600, 0, 0);
		getIsToShowAd();
		// Runtime permissions start at API 23 (M); older versions grant them at install, so the
		// flag is set directly.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			HC.hasPermission = true;
		}
	};

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}


	private Paint paint = null;

	/**
	 * Packs libGDX float channels (0..1) into an Android ARGB int; e.g. a=1, r=1, g=0.5, b=0 gives
	 * 0xFF, 0xFF, 127, 0, that is 0xFFFF7F00.
	 */
	private int getColor(Color color) {
		return ((int) (color.a * 255) << 24) | ((int) (color.r * 255) << 16)
				| ((int) (color.g * 255) << 8) | ((int) (color.b * 255));
	}

	@Override
	public Pixmap getFontPixmap(String text, FreePaint paint) {
		// One Android Paint is created lazily and reused for every call, so each call resets the
		// attributes it uses.
		if (this.paint == null) {
			this.paint = new Paint();
			this.paint.setAntiAlias(true);
		}
		this.paint.setTextSize(paint.getTextSize());
		FontMetrics fm = this.paint.getFontMetrics();

		int width = (int) this.paint.measureText(text);
		// Height is ascent to descent; ascent is negative, so drawing at y = -ascent puts the
		// tallest glyph top at row 0.
		int height = (int) (fm.descent - fm.ascent);

		// Empty text measures 0 wide, and Bitmap.createBitmap rejects a zero width, so a square of
		// the text size is used instead.
		if (width == 0) {
			width = paint.getTextSize();
			height = paint.getTextSize();
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		// With a stroke color, the text is first drawn as a thicker bold fill-and-stroke outline,
		// and the fill pass below is painted on top of it.
		if (paint.getStrokeColor() != null) {
			this.paint.setColor(getColor(paint.getStrokeColor()));
			this.paint.setStrokeWidth(paint.getStrokeWidth());
			this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
			this.paint.setUnderlineText(false);
			this.paint.setStrikeThruText(false);
			this.paint.setFakeBoldText(true);
			canvas.drawText(text, 0, -fm.ascent, this.paint);
			// Bold is reset after the outline pass, so the fill pass is drawn without fake bold.
			this.paint.setFakeBoldText(false);
		} else {
			// Without a stroke, the decoration flags come from the caller's FreePaint.
			this.paint.setUnderlineText(paint.getUnderlineText());
			this.paint.setStrikeThruText(paint.getStrikeThruText());
			this.paint.setFakeBoldText(paint.getFakeBoldText());
		}
		// Stroke width 0 is reset before the fill pass so the outline width does not carry over.
		this.paint.setStrokeWidth(0);
		this.paint.setColor(getColor(paint.getColor()));

		canvas.drawText(text, 0, -fm.ascent, this.paint);

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// The bitmap is encoded as PNG and decoded by the Pixmap constructor, passing the pixels
		// to libGDX in a format it can read.
		bitmap.compress(CompressFormat.PNG, 100, bos);
		byte[] data = bos.toByteArray();
		return new Pixmap(data, 0, data.length);

	}

	/**
	 * Runs the network read on its own thread, since Android does not allow network access on the
	 * main thread.
	 */
	public void getIsToShowAd() {
		Thread t = new Thread() {
			@Override
			public void run() {
				super.run();
				URLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(OSS_AD_TXT);
					conn = url.openConnection();
					is = conn.getInputStream();

					BufferedInputStream bis = new BufferedInputStream(is);
					byte[] buffer = new byte[1024];
					int bytes;
					String chunk = null;
					while ((bytes = bis.read(buffer)) != -1) {

						// chunk is replaced on each read, so myad holds only the last block of up
						// to 1024 bytes.
						chunk = new String(buffer, 0, bytes);
						Log.e("whc", "chunk=" + chunk);
					}
					myad = chunk;

					Log.e("whc", "myad=" + myad);
					// "ad~1" and "ad~2" turn ads on; every other body, including null when nothing
					// was read, turns them off.
					if ("ad~1".equals(myad)) {
						HC.has_ad = "1";
					} else if ("ad~0".equals(myad)) {
						HC.has_ad = "0";
					} else if ("ad~2".equals(myad)) {
						HC.has_ad = "1";
					} else {
						HC.has_ad = "0";
					}

					if (HC.has_ad != null) {
						Log.i("whc", "has_ad-----------0");
						if (HC.has_ad.equals("1")) {

							Log.i("whc", "has_ad-----------1");
							// The flag is also saved to the "isFirstUse" preferences under
							// "has_ad"; apply() writes asynchronously.
							preferences.edit().putBoolean("has_ad", true).apply();
						} else {
							Log.i("whc", "has_ad-----------2");
							preferences.edit().putBoolean("has_ad", false).apply();
						}
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
					Log.i("whc", "MalformedURLException=>" + e.getMessage());
				} catch (IOException e) {
					e.printStackTrace();
					Log.i("whc", "IOException=>" + e.getMessage());
				} finally {
					// The stream and, for HTTP, the connection are released on every path,
					// including after an exception.
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (conn instanceof HttpURLConnection) {
						((HttpURLConnection) conn).disconnect();
					}
				}


			}
		};
		t.start();


	}

	/**
	 * Callbacks the game calls. Ad placement methods only post messages to handle, and html
	 * switches to the UI thread, so the game never touches views directly.
	 */
	StartEvent startEvent = new StartEvent() {

		@Override
		public void share() {
			handle.sendEmptyMessage(SHARE);

		}

		@Override
		public void link(String packageName) {
			// Opens the store page of the given package; FLAG_ACTIVITY_NO_HISTORY keeps it out of
			// the back stack.
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			AndroidLauncherAd.this.startActivity(goToMarket);
		}

		@Override
		public void rateAppSelf() {
		}

		@Override
		public void rateApp() {

			Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_DETAILS));
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			AndroidLauncherAd.this.startActivity(goToMarket);

		}

		@Override
		public void mail() {

			Uri uri = Uri.parse("mailto:feedback@mail.example");
			Intent it = new Intent(Intent.ACTION_SENDTO, uri);
			it.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name)
					+ "APP反馈建议");
			String text = "请你填写对『" + getString(R.string.app_name) + "』的建议：";
			it.putExtra(Intent.EXTRA_TEXT, text + "");
			startActivity(Intent.createChooser(it, "请你选择自己的邮箱客户端用来反馈给作者"));
		}

		@Override
		public void html(final String url) {
			AndroidLauncherAd.this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// The argument is rendered as HTML markup in the scrolling text view, not
					// loaded as a web address.
					yingsi_html.setText("");
					yingsi_html.setMovementMethod(ScrollingMovementMethod.getInstance());

					yingsi_html.setText(Html.fromHtml(url));
					yingsi_html.setVisibility(View.VISIBLE);
					// bringToFront raises the text and back button above the game view and the ad
					// in the frame.
					yingsi_html.bringToFront();
					backbutton.setVisibility(View.VISIBLE);
					backbutton.bringToFront();
					backbutton.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							yingsi_html.setVisibility(View.GONE);
							backbutton.setVisibility(View.GONE);
						}
					});
				}
			});

		}

		@Override
		public String getversion() {
			return getString(R.string.ver);
		}



		@Override
		public String getos() {

			return "android";
		}

		@Override
		public void openHomeMenu() {
		}

		@Override
		public void setchaping() {
			handle.sendEmptyMessage(CHAPI);
		}


		@Override
		public void setADLayoutParamsTop() {
			handle.sendEmptyMessage(ADTOP);
		}

		@Override
		public void setADLayoutParamsTopM150() {
			handle.sendEmptyMessage(ADTOPM150);
		}

		@Override
		public void setADLayoutParamsBottom() {
			handle.sendEmptyMessage(ADBOTTOM);
		}

		@Override
		public void setADLayoutParamsBottomM150() {
			handle.sendEmptyMessage(ADBOTTOMM150);
		}

		@Override
		public void setADLayoutParamsNo() {
			handle.sendEmptyMessage(ADNO);

		}
	};
	/**
	 * Store link for this app's own package, used by rateApp.
	 */
	private final static String MARKET_DETAILS = "market://details?id=" + "cn.belvinex.kids.study.android";

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event) {

		// Back shows an exit confirmation; returning true consumes the key, so the activity closes
		// only through the dialog's exit button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setIcon(
					R.drawable.ic_launcher).setTitle("").setMessage(
					"是否要退出" + getString(R.string.app_name)).setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
						}
					}).setPositiveButton("退出",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							AndroidLauncherAd.this.finish();
						}
					}).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@TargetApi(Build.VERSION_CODES.M)
	protected void checkAndRequestPermission() {
		openPoP++;
		List<String> lackedPermission = new ArrayList<String>();
		// Collects only the permissions not yet granted, so a second call requests only the ones
		// still missing.
		if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		if (lackedPermission.size() == 0) {
			HC.hasPermission = true;
		} else {
			// 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			// Request code 1024 is matched in onRequestPermissionsResult.
			requestPermissions(requestPermissions, 1024);
		}

	}
	/**
	 * An empty grantResults array returns true, because the loop finds no denial.
	 */
	protected boolean hasAllPermissionsGranted(int[] grantResults) {
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Any other request code, or any denial, shows a toast and opens this app's system
		// settings page.
		if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
			HC.hasPermission = true;
		} else {
			Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:" + getPackageName()));
			startActivity(intent);
		}
	}
}
