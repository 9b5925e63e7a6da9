/*
 * Role data parsed from the game's JSON; the role handlers read only roleId, roleName, roleLevel,
 * zoneId and zoneName.
 */
package com.lanvirel.bt;

import java.io.Serializable;

public class RoleInfoBean implements Serializable {
    private static final long serialVersionUID = -5612522821919122487L;
    public String roleCTime;
    public String roleId;
    public String roleLevel;
    public String roleLevelMTime;
    public String roleName;
    public String vip;
    public String partyName;
    public String balance;
    public String zoneId;
    public String zoneName;
}
