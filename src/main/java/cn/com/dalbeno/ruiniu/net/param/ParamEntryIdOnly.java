/*
 * Request parameters carrying only a work order id, entryId.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamEntryIdOnly extends BaseParam {

    public String entryId;

    public ParamEntryIdOnly(String entryId) {
        this.entryId = entryId;
    }
}
