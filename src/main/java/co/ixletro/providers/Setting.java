/*
 * A settings row holding three strings: name, value and type.
 */
package co.ixletro.providers;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Setting extends BaseModel {
    public String name;

    public String value;

    public String type;



}
