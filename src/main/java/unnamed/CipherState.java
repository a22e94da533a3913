/*
 * Holds a flat set of int words and nothing else: no constructor, no methods and no checks. Any
 * code in the same package reads and writes them directly, and every holder of the same instance
 * sees the words the last writer left.
 */
package unnamed;

/**
 * The words that the Bitslice* transforms read and rewrite in place; each transform keeps a
 * reference to one shared instance.
 */
final class CipherState {
    /**
     * Java sets every int field to zero when the instance is created. Nothing here resets them, so
     * later use of the same instance starts from whatever the previous transform stored.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB;
    int aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX;
    int aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at;
    int au, av, aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO;
    int bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk;
    int bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF;
    int ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm, cp, cq, cr, cs, ct, cu, cv, cw, cx;
    /**
     * All fields are package-private and not volatile, and nothing here guards them. Threads that
     * share one instance therefore see each other's writes only through ordering the callers
     * arrange.
     */
    int cy, cz, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, slice0, slice1, slice10;
    int slice100, slice101, slice102, slice103, slice104, slice105, slice106, slice107, slice108;
    int slice11, slice110, slice111, slice112, slice113, slice114, slice115, slice116, slice118;
    int slice119, slice12, slice120, slice121, slice122, slice123, slice124, slice125, slice126;
    int slice127, slice128, slice129, slice13, slice130, slice131, slice132, slice133, slice134;
    int slice135, slice136, slice137, slice138, slice139, slice14, slice140, slice141, slice142;
    int slice143, slice144, slice145, slice146, slice147, slice149, slice15, slice150, slice151;
    int slice152, slice153, slice154, slice155, slice157, slice158, slice159, slice16, slice160;
    int slice161, slice162, slice163, slice164, slice17, slice18, slice19, slice2, slice20;
    int slice22, slice23, slice25, slice26, slice27, slice28, slice29, slice3, slice30, slice31;
    int slice32, slice33, slice34, slice35, slice36, slice37, slice38, slice39, slice4, slice40;
    int slice41, slice43, slice45, slice46, slice47, slice48, slice49, slice5, slice50, slice51;
    int slice52, slice53, slice54, slice55, slice56, slice57, slice58, slice59, slice6, slice60;
    int slice61, slice62, slice63, slice64, slice65, slice66, slice67, slice68, slice69, slice7;
    int slice70, slice71, slice72, slice73, slice74, slice75, slice76, slice77, slice78, slice79;
    int slice8, slice80, slice81, slice82, slice85, slice86, slice87, slice88, slice89, slice9;
    int slice91, slice92, slice93, slice94, slice95, slice96, slice97, slice98, slice99, t, u, v;
    int w, x, y, z;
}
