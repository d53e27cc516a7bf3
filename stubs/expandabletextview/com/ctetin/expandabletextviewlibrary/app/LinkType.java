// Stand-in for MZCretin's ExpandableTextView (com.ctetin.expandabletextviewlibrary.app.LinkType):
// the kind of link an ExpandableTextView reports a tap on.
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
    /** An "@name" mention. */
    MENTION_TYPE
}
