package app.resources;

/**
 * Final, with only static members and no declared constructor, so Java supplies a public
 * no-argument one and an instance carries no state of its own.
 */
public final class ResourceIds {
   /**
    * Names are case-sensitive. A (the int 2) and a (the array below) are separate fields. Likewise
    * t, v, x and y are arrays, while u, w and z are ints equal to 0.
    */
   public static final int A = 2;
   public static final int A0 = 1;
   public static final int A1 = 3;
   public static final int A2 = 12;
   public static final int A3 = 27;
   public static final int B = 3;
   public static final int B0 = 86;
   public static final int B1 = 4;
   public static final int B2 = 13;
   public static final int B3 = 28;
   public static final int C = 4;
   /**
    * C0 through M0 take the consecutive values 116 to 126 in declaration order, and 126 is the
    * largest int value in the class.
    */
   public static final int C0 = 116;
   public static final int C1 = 5;
   public static final int C2 = 14;
   public static final int C3 = 29;
   public static final int D = 5;
   public static final int D0 = 117;
   public static final int D2 = 15;
   public static final int E0 = 118;
   /**
    * Read in alphabetical order, E1 through Z1 take the consecutive values 0 to 21.
    */
   public static final int E1 = 0;
   public static final int E2 = 16;
   public static final int E3 = 0;
   public static final int F0 = 119;
   public static final int F1 = 1;
   public static final int F3 = 4;
   /**
    * G through N count 0 to 7, one letter at a time. A to D hold 2 to 5, and Q to S hold 1 to 3.
    */
   public static final int G = 0;
   public static final int G0 = 120;
   public static final int G1 = 2;
   public static final int G2 = 0;
   public static final int H = 1;
   public static final int H0 = 121;
   public static final int H1 = 3;
   public static final int H2 = 1;
   public static final int H3 = 0;
   public static final int I = 2;
   public static final int I0 = 122;
   public static final int I1 = 4;
   public static final int I2 = 2;
   public static final int I3 = 1;
   public static final int J = 3;
   public static final int J0 = 123;
   public static final int J1 = 5;
   public static final int J2 = 3;
   public static final int J3 = 2;
   public static final int K = 4;
   public static final int K0 = 124;
   public static final int K1 = 6;
   public static final int K2 = 4;
   public static final int L = 5;
   public static final int L0 = 125;
   public static final int L1 = 7;
   public static final int L3 = 0;
   public static final int M = 6;
   public static final int M0 = 126;
   public static final int M1 = 8;
   public static final int M3 = 1;
   public static final int N = 7;
   public static final int N1 = 9;
   public static final int N2 = 0;
   public static final int N3 = 2;
   /**
    * O0, Q0 and V0 are 0. R0 to T0 run 1 to 3, and W0 to Y0 also run 1 to 3.
    */
   public static final int O0 = 0;
   public static final int O1 = 10;
   public static final int O2 = 1;
   public static final int P1 = 11;
   public static final int P2 = 2;
   public static final int Q = 1;
   public static final int Q0 = 0;
   public static final int Q1 = 12;
   public static final int Q2 = 3;
   public static final int R = 2;
   public static final int R0 = 1;
   public static final int R1 = 13;
   public static final int R2 = 4;
   public static final int S = 3;
   public static final int S0 = 2;
   public static final int S1 = 14;
   public static final int S2 = 5;
   public static final int T0 = 3;
   public static final int T1 = 15;
   public static final int T2 = 10;
   public static final int U = 0;
   public static final int U1 = 16;
   public static final int U2 = 11;
   public static final int V = 1;
   public static final int V0 = 0;
   public static final int V1 = 17;
   public static final int V2 = 12;
   public static final int W = 2;
   public static final int W0 = 1;
   public static final int W1 = 18;
   public static final int W2 = 13;
   public static final int X = 3;
   public static final int X0 = 2;
   public static final int X1 = 19;
   public static final int X2 = 14;
   public static final int Y0 = 3;
   public static final int Y1 = 20;
   public static final int Y2 = 15;
   public static final int Z = 0;
   public static final int Z1 = 21;
   /**
    * The lowercase suffix-0 ints run 1 to 6 from a0 to f0, then restart at 1 with h0 and climb to
    * 15 at v0. w0 and x0 then hold 18 and 19; g0 and y0 are arrays, not ints.
    */
   public static final int a0 = 1;
   public static final int a1 = 0;
   public static final int a2 = 22;
   /**
    * The lowercase suffix-3 ints start with a3 = 0 and b3 = 2, then rise by one per letter up to
    * z3 = 26. A3, B3 and C3 go on with 27, 28 and 29.
    */
   public static final int a3 = 0;
   /**
    * The plain lowercase ints rise strictly from b = 0 to s = 28, with gaps such as e = 3 jumping
    * to f = 7. u, w and z fall back to 0.
    */
   public static final int b = 0;
   public static final int b0 = 2;
   public static final int b1 = 1;
   public static final int b3 = 2;
   public static final int c = 1;
   public static final int c0 = 3;
   public static final int c1 = 2;
   public static final int c2 = 1;
   public static final int c3 = 3;
   public static final int d = 2;
   public static final int d0 = 4;
   public static final int d1 = 3;
   public static final int d2 = 5;
   public static final int d3 = 4;
   public static final int e = 3;
   public static final int e0 = 5;
   public static final int e1 = 4;
   public static final int e2 = 7;
   public static final int e3 = 5;
   public static final int f = 7;
   public static final int f0 = 6;
   public static final int f1 = 5;
   public static final int f2 = 8;
   public static final int f3 = 6;
   public static final int g = 9;
   public static final int g1 = 6;
   public static final int g3 = 7;
   public static final int h = 10;
   public static final int h0 = 1;
   public static final int h1 = 7;
   public static final int h2 = 0;
   public static final int h3 = 8;
   public static final int i = 12;
   public static final int i0 = 2;
   public static final int i2 = 2;
   public static final int i3 = 9;
   public static final int j = 13;
   public static final int j0 = 3;
   public static final int j1 = 0;
   public static final int j3 = 10;
   public static final int k = 14;
   public static final int k0 = 4;
   public static final int k1 = 1;
   public static final int k3 = 11;
   public static final int l = 15;
   public static final int l0 = 5;
   public static final int l1 = 2;
   public static final int l2 = 0;
   public static final int l3 = 12;
   public static final int m = 17;
   public static final int m0 = 6;
   public static final int m1 = 3;
   public static final int m2 = 1;
   public static final int m3 = 13;
   public static final int n = 20;
   public static final int n0 = 7;
   public static final int n1 = 4;
   public static final int n3 = 14;
   public static final int o = 22;
   public static final int o0 = 8;
   public static final int o1 = 5;
   public static final int o2 = 0;
   public static final int o3 = 15;
   public static final int p = 25;
   public static final int p0 = 9;
   public static final int p1 = 6;
   public static final int p2 = 1;
   public static final int p3 = 16;
   public static final int q = 26;
   public static final int q0 = 10;
   public static final int q1 = 7;
   public static final int q2 = 2;
   public static final int q3 = 17;
   public static final int r = 27;
   public static final int r0 = 11;
   public static final int r1 = 8;
   public static final int r2 = 3;
   public static final int r3 = 18;
   public static final int s = 28;
   public static final int s0 = 12;
   public static final int s2 = 4;
   public static final int s3 = 19;
   public static final int t0 = 13;
   public static final int t2 = 5;
   public static final int t3 = 20;
   public static final int u = 0;
   public static final int u0 = 14;
   public static final int u1 = 0;
   public static final int u2 = 6;
   public static final int u3 = 21;
   public static final int v0 = 15;
   public static final int v1 = 1;
   public static final int v2 = 7;
   public static final int v3 = 22;
   public static final int w = 0;
   public static final int w0 = 18;
   public static final int w2 = 8;
   public static final int w3 = 23;
   public static final int x0 = 19;
   public static final int x1 = 0;
   public static final int x2 = 9;
   public static final int x3 = 24;
   public static final int y1 = 1;
   public static final int y2 = 10;
   public static final int y3 = 25;
   public static final int z = 0;
   public static final int z0 = 0;
   public static final int z1 = 2;
   public static final int z2 = 11;
   public static final int z3 = 26;
   /**
    * Holds 29 values, so valid positions run 0 to 28. Like every non-empty array here, its values
    * ascend, so java.util.Arrays.binarySearch can find a value's position without a linear scan.
    * 2130969339 also appears in F2 and Z2, and the run 2130968833 to 2130968838 also appears in
    * Z2.
    */
   public static final int[] a = new int[]{2130968645, 2130968652, 2130968653, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968878, 2130968895, 2130968896, 2130968920, 2130969010, 2130969018, 2130969024, 2130969025, 2130969028, 2130969047, 2130969068, 2130969195, 2130969283, 2130969339, 2130969347, 2130969348, 2130969454, 2130969458, 2130969562, 2130969574};
   /**
    * t and v each hold a single value, so only position 0 is valid. t's value is also the first
    * entry of s1.
    */
   public static final int[] t = new int[]{16842931};
   public static final int[] v = new int[]{16843071};
   /**
    * x and O have length 0, so any indexed read from them throws ArrayIndexOutOfBoundsException,
    * and a loop over them runs zero times.
    */
   public static final int[] x = new int[0];
   /**
    * Every value here except 2130968793 also appears in a, and both arrays keep them in the same
    * ascending order.
    */
   public static final int[] y = new int[]{2130968645, 2130968652, 2130968793, 2130969010, 2130969458, 2130969574};
   public static final int[] E = new int[]{2130968941, 2130969054};
   public static final int[] F = new int[]{16842994, 2130968702, 2130968703, 2130969183, 2130969184, 2130969279, 2130969413, 2130969415};
   public static final int[] O = new int[0];
   public static final int[] P = new int[]{16843033, 2130969433, 2130969560, 2130969561};
   public static final int[] T = new int[]{16843074, 2130969556, 2130969557, 2130969558};
   /**
    * Y and g0 both begin with 16842804.
    */
   public static final int[] Y = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
   public static final int[] g0 = new int[]{16842804, 2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968904, 2130968905, 2130968906, 2130968907, 2130968909, 2130968910, 2130968911, 2130968912, 2130968923, 2130968967, 2130968989, 2130968998, 2130969093, 2130969175, 2130969498, 2130969532};
   /**
    * The largest array, with 127 values, so valid positions run 0 to 126. It shares 16842926 with
    * b2 and 2130969024 with a.
    */
   public static final int[] y0 = new int[]{16842839, 16842926, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968637, 2130968678, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968705, 2130968706, 2130968738, 2130968747, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968814, 2130968815, 2130968822, 2130968848, 2130968892, 2130968893, 2130968894, 2130968897, 2130968899, 2130968914, 2130968915, 2130968917, 2130968918, 2130968919, 2130969024, 2130969041, 2130969179, 2130969180, 2130969181, 2130969182, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969314, 2130969315, 2130969316, 2130969338, 2130969340, 2130969355, 2130969357, 2130969358, 2130969359, 2130969383, 2130969385, 2130969386, 2130969387, 2130969425, 2130969426, 2130969465, 2130969509, 2130969511, 2130969512, 2130969513, 2130969515, 2130969516, 2130969517, 2130969518, 2130969526, 2130969527, 2130969576, 2130969577, 2130969578, 2130969579, 2130969642, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667};
   public static final int[] N0 = new int[]{2130968622};
   public static final int[] P0 = new int[]{16843016, 2130968735, 2130968736, 2130968737};
   public static final int[] U0 = new int[]{16843015, 2130968700, 2130968707, 2130968708};
   public static final int[] Z0 = new int[]{2130968633, 2130968634, 2130968659, 2130968800, 2130968908, 2130969003, 2130969424, 2130969544};
   public static final int[] i1 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968896, 2130968898, 2130969235, 2130969409};
   public static final int[] s1 = new int[]{16842931, 16842996, 16842997, 16843137};
   public static final int[] t1 = new int[]{16843436, 16843437};
   public static final int[] w1 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
   public static final int[] D1 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968594, 2130968614, 2130968616, 2130968624, 2130968832, 2130969034, 2130969035, 2130969290, 2130969407, 2130969581};
   public static final int[] b2 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969344, 2130969452};
   public static final int[] g2 = new int[]{16843126, 16843465, 2130969298};
   public static final int[] j2 = new int[]{2130969441};
   public static final int[] k2 = new int[]{2130969300, 2130969306};
   public static final int[] n2 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968786, 2130968823, 2130968887, 2130969005, 2130969036, 2130969098, 2130969352, 2130969353, 2130969381, 2130969382, 2130969453, 2130969462, 2130969650};
   public static final int[] F2 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969339};
   public static final int[] L2 = new int[]{16843044, 16843045, 16843074, 2130969412, 2130969427, 2130969463, 2130969464, 2130969466, 2130969550, 2130969551, 2130969552, 2130969585, 2130969592, 2130969593};
   /**
    * Four of its values, 2130968989, 2130968998, 2130969498 and 2130969532, also appear in g0.
    */
   public static final int[] M2 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968989, 2130968998, 2130969498, 2130969532};
   public static final int[] Z2 = new int[]{16842927, 16843072, 2130968701, 2130968794, 2130968795, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130969195, 2130969196, 2130969228, 2130969236, 2130969280, 2130969281, 2130969339, 2130969454, 2130969456, 2130969457, 2130969562, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573};
   public static final int[] D3 = new int[]{16842752, 16842970, 2130969302, 2130969305, 2130969542};
   public static final int[] G3 = new int[]{16842964, 2130968654, 2130968655};
   /**
    * Its first value, 16842960, is also in w1 and D1, and its second, 16842994, opens F.
    */
   public static final int[] K3 = new int[]{16842960, 16842994, 16842995};
}
