/*
 * A Stage that holds an isload flag.
 */
package cn.belvinex.studygameios;

import cn.belvinex.kids.study.HC;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class StageP extends Stage {
	public boolean isload=false;

	public boolean isIsload() {
		return isload;
	}

	public void setIsload(boolean isload) {
		// HC.intoAppCount is incremented and logged on every call, even if the flag keeps its
		// value.
		HC.intoAppCount++;
		Gdx.app.log("whc","-----intoAppCount=>"+HC.intoAppCount);
		this.isload = isload;
	}


}
