// Stand-in for DBFlow 4's BaseQueryModel (not served): base of models filled from a custom query
// (loaded through their *_QueryTable adapter by queryCustomList/queryCustomSingle). It is never written back.
package com.raizlabs.android.dbflow.structure;

public class BaseQueryModel {
}
