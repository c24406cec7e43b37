/*
 * Holds a 4x4 homogeneous matrix for 3D transforms in the same row-vector form as the 2D class,
 * with the translation in the last row. Each transform setter first resets the matrix to the
 * identity and then writes only the entries it needs. Because of that reset, one scratch matrix
 * can be reused across commands. multiplica returns new products, so an accumulated result is
 * never changed in place.
 */
package lorsarix;

public class m3D {
    double datos[][];

    /**
     * Copies the values, so the caller's array stays separate; only the outer length and the first
     * row's length are checked.
     */
    public m3D(double[][] d) {
        if (d.length != 4 || d[0].length != 4) {
            throw new IllegalArgumentException("La matriz debe ser 4x4");
        } else {
            this.datos = new double[4][4];
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 4; j++) {
                    this.datos[i][j] = d[i][j];
                }
            }
        }
    }

    public m3D() {
        this.datos = new double[4][4];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                this.datos[i][j] = (i == j) ? 1 : 0;
            }
        }
    }

    public void setDatos(double[][] param) {
        this.datos = param;
    }

    public double[][] getDatos() {
        return this.datos;
    }

    /**
     * Returns this times the argument as a new matrix; with row vectors the left factor's
     * transform is applied first.
     */
    public m3D multiplica(m3D matrizParametro) {
        double resultado[][] = new double[4][4];
        double A[][] = this.datos;
        double B[][] = matrizParametro.getDatos();

        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                resultado[i][j] = 0;
                for (int k = 0; k < 4; k++) {
                    resultado[i][j] += A[i][k] * B[k][j];
                }
            }
        }
        return new m3D(resultado);
    }
    

    /**
     * Writes into the existing array, so every setter below depends on datos already being 4x4.
     */
    public void identidad() {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                this.datos[i][j] = (i == j) ? 1 : 0;
            }
        }
    }

    /**
     * [x y z 1] times this adds tx, ty and tz through the bottom row.
     */
    public void traslacion(double tx, double ty, double tz) {
        this.identidad();
        this.datos[3][0] = tx;
        this.datos[3][1] = ty;
        this.datos[3][2] = tz;
    }
    /**
     * A zero factor flattens every point onto that axis's plane, for example sz=0 sends (1,2,3) to
     * (1,2,0).
     */
    public void escalacion(double sx, double sy, double sz) {
        this.identidad();
        this.datos[0][0] = sx;
        this.datos[1][1] = sy;
        this.datos[2][2] = sz;
    }



    // Rotación alrededor del eje X
    public void rotacionX(double ang) {
        // Positive angles turn counterclockwise seen from +X: 90 takes (0,1,0) to (0,0,1).
        double rad = Math.toRadians(ang);
        this.identidad();
        this.datos[1][1] = Math.cos(rad);
        this.datos[1][2] = Math.sin(rad);
        this.datos[2][1] = -Math.sin(rad);
        this.datos[2][2] = Math.cos(rad);
    }

    // Rotación alrededor del eje Y
    public void rotacionY(double ang) {
        // Here the sine signs are placed so that 90 takes (0,0,1) to (1,0,0), the right-handed
        // turn about Y.
        double rad = Math.toRadians(ang);
        this.identidad();
        this.datos[0][0] = Math.cos(rad);
        this.datos[0][2] = -Math.sin(rad);
        this.datos[2][0] = Math.sin(rad);
        this.datos[2][2] = Math.cos(rad);
    }

    // Rotación alrededor del eje Z
    public void rotacionZ(double ang) {
        // With 90 degrees, (1,0,0) goes to (0,1,0).
        double rad = Math.toRadians(ang);
        this.identidad();
        this.datos[0][0] = Math.cos(rad);
        this.datos[0][1] = Math.sin(rad);
        this.datos[1][0] = -Math.sin(rad);
        this.datos[1][1] = Math.cos(rad);
    }


    // Reflexión respecto al plano XY
    public void reflexionXY() {
        // Only z changes sign: (1,2,3) becomes (1,2,-3).
        this.identidad();
        this.datos[2][2] = -1;
    }

    // Reflexión respecto al plano XZ
    public void reflexionXZ() {
        this.identidad();
        this.datos[1][1] = -1;
    }

    // Reflexión respecto al plano YZ
    public void reflexionYZ() {
        this.identidad();
        this.datos[0][0] = -1;
    }


    /**
     * Prints four rows of four ten-character fields, formatted with the default locale.
     */
    public String despliega(String titulo) {
        String sal = "";
        sal += "** " + titulo + " **\n";
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                sal += String.format("%10.4f", this.datos[i][j]);
            }
            sal += "\n";
        }
        return sal;
    }
}//Fin de la clase m3D
