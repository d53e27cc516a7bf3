/*
 * Wraps one list of PersonTagModel entries; the setter stores the given list reference and the
 * getter returns it, null until set.
 */
package com.fendara.ziv.gossip.user.data;

import java.util.List;

public class PersonalLabelModel {
    private List<PersonTagModel> label_list;
    public List<PersonTagModel> getLabel_list() {
        return label_list;
    }

    public void setLabel_list(List<PersonTagModel> label_list) {
        this.label_list = label_list;
    }
}
