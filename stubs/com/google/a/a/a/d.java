// Stand-in for the ad SDK's signal message: the id, its kind and the limit flag, null until set.
package com.google.a.a.a;

public class d {
    public String M;
    public Integer N;
    public Boolean O;
}
