// Stand-in for CustomNPC+ (host): a player's Dragon Block C stats.
package noppes.npcs.api.entity;

public interface IDBCPlayer extends IPlayer {
    void setBody(int body);
    void setStamina(int stamina);
    int getStamina();
    void setKi(int ki);
    int getKi();
}
