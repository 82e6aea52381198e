/*
 * Carries the ID number, collector id, contract id and collector name used to sign a contract.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamSignContract extends BaseParam {

    public String IDNumber; //身份证号
    /**
     * The same four field names appear in RespSignCon, the response returned for a generated
     * contract.
     */
    public String salId; //回收员id
    public String id; //合同id
    public String name; //回收员姓名

    public ParamSignContract(String IDNumber, String salId, String id, String name) {
        this.IDNumber = IDNumber;
        this.salId = salId;
        this.id = id;
        this.name = name;
    }
}
