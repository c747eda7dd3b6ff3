/*
 * Stateless Action singleton whose action only shows a toast; MineActivity binds it to the
 * contact-admin entry.
 */
package com.landaren.gcband.ui.mine;

import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.utils.ToastUtil;

final class ContactAdminAction implements Action {
    public static final ContactAdminAction INSTANCE = new ContactAdminAction();

    @Override
    public final void action() {
        ToastUtil.INSTANCE.show("联系管理员");
    }
}
