/*
 * Sensitive-word tip attachment with code 555. Its package-private type field, also 555, is
 * serialized by toJson as well.
 */
package com.netease.nim.uikit.business.session.extension.tip;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

/**
 * 敏感词提示
 */
public class WordTipAttachment extends CustomAttachment {
    int type = 555;
    public WordTipAttachment() {
        super(555);
    }
}
