/*
 * Single-method listener that is handed a SetOperationBean.
 */
package app.music.callback;

import com.midezo.music.qipao.bean.SetOperationBean;

public interface SetOperationCallback {

    void onOperationSet(SetOperationBean bean);
}
