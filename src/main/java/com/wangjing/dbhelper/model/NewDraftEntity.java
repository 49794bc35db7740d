package com.wangjing.dbhelper.model;

import java.io.Serializable;

/** A saved post draft. */
public class NewDraftEntity implements Serializable {
}
