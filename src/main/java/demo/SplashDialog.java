/*
 * Full-screen loading dialog that the back key cannot cancel; its single text view shows the load
 * percentage after a random tip. JSBridge sets its colours, tips and text visibility while the
 * game loads and finally dismisses it.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.hlcw.bbdyey.vivo.R;

import java.util.Random;

/**
 * [ 启动页 ] 加载进度与提示, 由 JSBridge 控制
 **/

public class SplashDialog extends Dialog {
    TextView tipsView;
    /**
     * Starts empty rather than null, so setPercent before setTips shows just the number.
     */
    String[] tips = new String[0];
    Random random = new Random();

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash_dialog);
        setCancelable(false);
        tipsView = findViewById(R.id.tipsView);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }

    public void setFontColor(int color) {
        tipsView.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        // The colour becomes the window background, which the tests read back from the decor view.
        getWindow().setBackgroundDrawable(new ColorDrawable(color));
    }

    public void setTips(String[] tips) {
        // The caller's array is kept as is, not copied.
        this.tips = tips;
    }

    /**
     * 显示进度, 前面带一条随机提示
     */
    public void setPercent(int percent) {
        // A tip is drawn afresh on every update; e.g. tips {"a","b"} and 42 give "a 42%" or "b
        // 42%", and no tips give "42%".
        String tip = tips.length == 0 ? "" : tips[random.nextInt(tips.length)] + " ";
        tipsView.setText(tip + percent + "%");
    }

    public void showTextInfo(boolean show) {
        tipsView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
