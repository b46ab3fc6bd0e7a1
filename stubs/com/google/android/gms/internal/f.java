// Stand-in for an obfuscated Google Play Services state holder (f): the shared words a bitslice
// transform reads and rewrites in place, one bit lane per bit.
package com.google.android.gms.internal;

public class f {
	public int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, R, T, U, V, W, X, Y, Z,
			a, aA, aB, aC, aD, aE, aH, aI, aJ, aK, aL, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az,
			b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bg, bh, bi, bj, bk, bl, bm, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz,
			c, cb, cc, cd, ce, cf, cg, ch, ci,
			d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, w, x, z;
}
