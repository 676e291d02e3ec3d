package cn.belvinex.kids.study.android;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * The consent dialog shown on first use: a title, the message with its clickable titles, and the
 * two buttons tv_dialog_ok and tv_dialog_no. It cannot be cancelled, so the user has to choose.
 */
public class AgreementDialog extends Dialog {

    private final TextView okView;
    private final TextView noView;

    /**
     * extra is not shown; the only caller passes null.
     */
    public AgreementDialog(Context context, CharSequence content, String extra, String title) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_agreement);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.title)).setText(title);
        TextView contentView = (TextView) findViewById(R.id.content);
        contentView.setText(content);
        // Without a movement method the ClickableSpans in the message never get clicks.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setHighlightColor(Color.TRANSPARENT);
        okView = (TextView) findViewById(R.id.tv_dialog_ok);
        noView = (TextView) findViewById(R.id.tv_dialog_no);
    }

    public AgreementDialog setBtName(String ok, String no) {
        okView.setText(ok);
        noView.setText(no);
        return this;
    }

    /**
     * Either button dismisses the dialog, then hands the clicked view to the listener.
     */
    public void setOnClickListener(final View.OnClickListener listener) {
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick(v);
            }
        };
        okView.setOnClickListener(onClick);
        noView.setOnClickListener(onClick);
    }
}
