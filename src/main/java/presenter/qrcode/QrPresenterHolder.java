/*
 * Wraps the QrView that callbacks deliver results to; getLanguage comes from BaseContext.
 */
package presenter.qrcode;

import base.BaseContext;

public final class QrPresenterHolder extends BaseContext {
    public final QrView view;

    public QrPresenterHolder(QrView view) {
        this.view = view;
    }
}
