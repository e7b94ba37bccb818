/*
 * Serializable holder of one boolean, teamProtect, which the no-argument constructor leaves false.
 */
package im.lianliao.app.entity;

import java.io.Serializable;

/**
 * 群消息保护
 */

public class TeamProtect implements Serializable {

  private boolean teamProtect;

  public TeamProtect() {

  }

  public TeamProtect(boolean teamProtect) {
    this.teamProtect = teamProtect;
  }


  public boolean isTeamProtect() {
    return teamProtect;
  }

  public void setTeamProtect(boolean teamProtect) {
    this.teamProtect = teamProtect;
  }

  @Override
  public String toString() {
    // Joins the name and value with no separator, e.g. true gives "teamProtecttrue".
    return "teamProtect" + teamProtect;
  }
}
