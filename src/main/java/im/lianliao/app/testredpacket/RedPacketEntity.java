/*
 * Serializable holder for a red packet's sender name, avatar, remark and id string, filled once by
 * the constructor.
 */
package im.lianliao.app.testredpacket;

import java.io.Serializable;

public class RedPacketEntity implements Serializable {


    public String name;
    public String avatar;
    public String remark;
    public String idString;

    /**
     * The id comes first here although its field is declared last.
     */
    public RedPacketEntity(String idString, String name, String avatar, String remark) {
        this.name = name;
        this.avatar = avatar;
        this.remark = remark;
        this.idString = idString;
    }

}
