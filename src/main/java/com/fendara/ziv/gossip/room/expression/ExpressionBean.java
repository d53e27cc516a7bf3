package com.fendara.ziv.gossip.room.expression;

/**
 * One room expression as listed in raw/expression. type 1 is a random-number expression (dice and
 * the like) whose result lies in [minNum, minNum + maxNum).
 */
public class ExpressionBean {
    private int id;
    private int type;
    private int minNum;
    private int maxNum;
    private String content;
    private String pic;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getMinNum() {
        return minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }
}
