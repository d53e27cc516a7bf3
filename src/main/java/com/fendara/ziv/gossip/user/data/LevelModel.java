/*
 * Groups two level records, wealth and charm, each a LevelBean with the same five fields; both
 * references stay null until set. Nothing here computes or cross-checks exp, differ_exp, next_rank
 * or ratio, so each value is only what was last set.
 */
package com.fendara.ziv.gossip.user.data;

public class LevelModel {

    private LevelBean wealth;
    private LevelBean charm;

    public LevelBean getWealth() {
        return wealth;
    }

    public void setWealth(LevelBean wealth) {
        this.wealth = wealth;
    }

    public LevelBean getCharm() {
        return charm;
    }

    public void setCharm(LevelBean charm) {
        this.charm = charm;
    }

    /**
     * Non-static inner class: every LevelBean holds a reference to an enclosing LevelModel and can
     * only be built through one, as in model.new LevelBean().
     */
    public class LevelBean {

        private int exp;
        private int rank;
        private int next_rank;
        private int differ_exp;
        private float ratio;

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getNext_rank() {
            return next_rank;
        }

        public void setNext_rank(int next_rank) {
            this.next_rank = next_rank;
        }

        public int getDiffer_exp() {
            return differ_exp;
        }

        public void setDiffer_exp(int differ_exp) {
            this.differ_exp = differ_exp;
        }

        public float getRatio() {
            return ratio;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }
    }
}
