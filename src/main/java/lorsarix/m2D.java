/*
 * Holds a 3x3 homogeneous matrix for 2D transforms, written for row vectors: a point is taken as
 * [x y 1] times the matrix, so the translation sits in the bottom row. Each transform setter turns
 * the matrix it is called on into one elementary transform. multiplica returns the product as a
 * new object. A caller can therefore build a composite by reusing one scratch matrix per command
 * and chaining products. despliega returns it as text.
 */
package lorsarix;

public class m2D {
    double datos[][];

    /**
     * Copies the values instead of keeping d, so later changes to the caller's array do not reach
     * this matrix. Only the outer length and the first row's length are checked.
     */
    public m2D(double d[][]) {
        if(!(d.length==3 && d[0].length==3)){
            throw new IllegalArgumentException("La matriz debe ser 3x3");
        }else
        {
            this.datos=new double[3][3];
            for (int i=0;i<3;i++) {
                for (int j=0;j<3;j++) {
                    this.datos[i][j]=d[i][j];
                  }
            }

        }
    }
    /**
     * Starts as the identity, so it is the neutral start for chained products.
     */
    public m2D() {
       this.datos=new double[3][3];
       for(int i=0;i<3;i++){
        for(int j=0;j<3;j++){
            this.datos[i][j]=(i==j)? 1:0;
        }
      }
    }

    /**
     * Stores the given array itself, without copying or checking its size. getDatos likewise hands
     * out the internal array.
     */
    public void setDatos(double param[][]){
        this.datos=param;
    }

    public double[][] getDatos(){
        return this.datos;
    }

    /**
     * Returns this times the argument as a new matrix and changes neither operand. With row
     * vectors, earlier factors act first. For example, translation (2,3) then scaling (2,2) takes
     * (1,1) to (3,4) and then to (6,8).
     */
    public m2D multiplica(m2D matrizParametro){
        double resultado[][]=new double[3][3];//La matriz resultante
        double A[][]=this.datos;
        double B[][]=matrizParametro.getDatos();

        for(int i=0;i<3;i++){
            for(int j=0;j<3;j++){
                resultado[i][j]=0;
                for (int k=0;k<3;k++) {
                    resultado[i][j]+=A[i][k]*B[k][j];
                  }
            }
        }

        return new m2D(resultado);
    }

   /**
    * Builds a new array rather than writing in place, so arrays obtained earlier through getDatos
    * keep their old values. A positive angle turns counterclockwise: 90 takes (1,0) to (0,1), with
    * the cosine printing as 0.0000.
    */
   public void rotacion(double ang) {
    double rad=Math.toRadians(ang);
    this.datos=new double[][]{
        {Math.cos(rad),Math.sin(rad),0},
        {-Math.sin(rad),Math.cos(rad),0},
        {0,0,1}
    };
}

/**
 * Writes all nine entries, so no part of a transform left in a reused matrix survives.
 */
public void escalacion(double sx, double sy) {
    // Reiniciamos todo para evitar siscrepancias
    this.datos[0][0]=sx; this.datos[0][1]=0;  this.datos[0][2]=0;
    this.datos[1][0]=0;  this.datos[1][1]=sy; this.datos[1][2]=0;
    this.datos[2][0]=0;  this.datos[2][1]=0;  this.datos[2][2]=1;

}
/**
 * The offsets go in the bottom row because points are row vectors: [x y 1] gives x+tx, y+ty.
 */
public void traslacion(double tx, double ty) {
    this.datos[0][0]=1; this.datos[0][1]=0; this.datos[0][2]=0;
    this.datos[1][0]=0; this.datos[1][1]=1; this.datos[1][2]=0;
    this.datos[2][0]=tx; this.datos[2][1]=ty; this.datos[2][2]=1;
}

//Reflexion en X (Recta Y=0)
public void reflexionX() {
    this.datos[0][0]=1; this.datos[0][1]=0;  this.datos[0][2]=0;
    this.datos[1][0]=0; this.datos[1][1]=-1; this.datos[1][2]=0;
    this.datos[2][0]=0; this.datos[2][1]=0;  this.datos[2][2]=1;
}

//Reflexion en Y (Recta X=0)
public void reflexionY() {
    this.datos[0][0]=-1; this.datos[0][1]=0; this.datos[0][2]=0;
    this.datos[1][0]=0;  this.datos[1][1]=1; this.datos[1][2]=0;
    this.datos[2][0]=0;  this.datos[2][1]=0; this.datos[2][2]=1;
}

//Reflexion en la recta Y=X (45 grados)
public void reflexion45() {
    this.datos[0][0]=0; this.datos[0][1]=1; this.datos[0][2]=0;
    this.datos[1][0]=1; this.datos[1][1]=0; this.datos[1][2]=0;
    this.datos[2][0]=0; this.datos[2][1]=0; this.datos[2][2]=1;
}

//Reflexion en la recta Y=-X (135 grados)
public void reflexion135() {
    this.datos[0][0]=0;  this.datos[0][1]=-1; this.datos[0][2]=0;
    this.datos[1][0]=-1; this.datos[1][1]=0;  this.datos[1][2]=0;
    this.datos[2][0]=0;  this.datos[2][1]=0;  this.datos[2][2]=1;
}

//Limpia datos (poner la indetidad)
public void identidad() {
    // Resets in place, keeping the same array.
    this.datos[0][0]=1; this.datos[0][1]=0; this.datos[0][2]=0;
    this.datos[1][0]=0; this.datos[1][1]=1; this.datos[1][2]=0;
    this.datos[2][0]=0; this.datos[2][1]=0; this.datos[2][2]=1;
}

    /**
     * Each value takes ten characters with four decimals. String.format uses the default locale,
     * so the decimal separator follows the device setting.
     */
    public String despliega(String titulo){
        String sal="";
        sal+="** "+titulo+" **\n";
        for (int i = 0; i < 3; i++) {//row
            for (int j = 0; j < 3; j++) {//col
                sal+=String.format("%10.4f",this.datos[i][j]);//Solo de 10 espacion con 4 decimales
            }
            sal+="\n";
        }
        return sal;
    }
}//Class
